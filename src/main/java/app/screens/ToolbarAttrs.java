package app.screens;

/**
 * Holds a constant array of four attribute resource ids and nothing else.
 */
public abstract class ToolbarAttrs {
    public static final int[] attrs = {
        2130968649, 2130968695, 2130968944, 2130969505
    };
}
