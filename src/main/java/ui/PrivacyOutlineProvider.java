package ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import utils.DimenUtils;

public final class PrivacyOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        // Rounded corners for the policy page, clipped through clipToOutline.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimenUtils.dp(12f));
    }
}
