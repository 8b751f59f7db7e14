/*
 * Declares a final subclass that adds nothing to its DimenUtils parent.
 */
package app.callbacks;

import app.dimens.DimenUtils;

public final class FirstVariant extends DimenUtils {}
