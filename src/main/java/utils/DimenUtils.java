package utils;

import com.blankj.utilcode.util.SizeUtils;

public final class DimenUtils {
    /**
     * Converts dp to whole pixels, rounding to the nearest pixel.
     */
    public static int dp(float value) {
        return SizeUtils.dp2px(value);
    }
}
