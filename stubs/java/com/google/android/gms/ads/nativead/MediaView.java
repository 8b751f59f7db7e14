// Stand-in for Google Mobile Ads: MediaView.
package com.google.android.gms.ads.nativead;

import a2.K0_2;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a text view stands in for the ad's image or video.
     */
    public void setMediaContent(K0_2 content) {
        removeAllViews();
        if (content != null) {
            TextView text = new TextView(getContext());
            text.setText(content.a);
            addView(text);
        }
    }
}
