/*
 * Returns a context that applies the theme style named in a view's attributes. It reads one style
 * attribute using the given default attribute and default style. If that attribute is unset, or
 * already matches the theme of a ContextThemeWrapper base, the base context is returned as it is.
 * Otherwise the base is wrapped in a ContextThemeWrapper for that style. An overlay is then forced
 * on top, taken from android:theme or, failing that, from the second entry of themeAttrs.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeContextWrapper {
    public static final int[] themeAttrs = {
        android.R.attr.theme, 2130969742
    };
    public static final int[] styleAttrs = { 2130969373 };

    public static Context wrapContext(Context baseContext, AttributeSet attributeSet, int defAttr, int defStyle) {
        TypedArray typedArray = baseContext.obtainStyledAttributes(attributeSet, styleAttrs, defAttr, defStyle);
        // 0 means the attribute is missing or does not refer to a resource.
        int styleResId = typedArray.getResourceId(0, 0);
        // Both TypedArrays are recycled as soon as their value is read, before any return path.
        typedArray.recycle();
        // Comparing with the current theme id avoids wrapping a context that already has this
        // style.
        boolean sameStyle = (baseContext instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) baseContext).getThemeResId() == styleResId;
        if (styleResId == 0 || sameStyle) {
            return baseContext;
        }
        ContextThemeWrapper themeContext = new ContextThemeWrapper(baseContext, styleResId);
        // No default attribute or style is passed here, so only values set directly on the view or
        // in its style are found.
        TypedArray themeTypedArray = baseContext.obtainStyledAttributes(attributeSet, themeAttrs);
        int overlayThemeId = themeTypedArray.getResourceId(0, 0);
        int overlayStyleId = themeTypedArray.getResourceId(1, 0);
        themeTypedArray.recycle();
        // android:theme wins: if both entries are set the first is used, if only the second is set
        // that one is used, and if neither is set no overlay is applied.
        int toApply = overlayThemeId != 0 ? overlayThemeId : overlayStyleId;
        if (toApply != 0) {
            // force=true lets the overlay's values replace ones the style has already set.
            themeContext.getTheme().applyStyle(toApply, true);
        }
        return themeContext;
    }
}
