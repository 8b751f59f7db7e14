// Stand-in for Material Components: MaterialButtonToggleGroup.
package com.google.android.material.button;

/**
 * Plain layout: nothing toggles.
 */
public class MaterialButtonToggleGroup extends android.widget.LinearLayout {
    public MaterialButtonToggleGroup(android.content.Context context) { super(context); }
}
