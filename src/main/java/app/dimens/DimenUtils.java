/*
 * Declares an empty, instantiable class with no members of its own.
 */
package app.dimens;

public class DimenUtils {}
