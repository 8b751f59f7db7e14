// Stand-in for Google Mobile Ads: AdView (banner).
package U1;

import a2.R0_2;
import a2.u0_2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;

public final class j_2 extends FrameLayout {
    public h_2 size;
    public String unitId;
    public AdListener listener;
    public o_2 paid;
    private boolean loaded;
    private boolean impression;

    public j_2(Context context) {
        super(context);
    }

    /**
     * The library throws when the size or unit id is set twice; these setters just overwrite.
     */
    public void setAdSize(h_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String id) {
        this.unitId = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(o_2 listener) {
        this.paid = listener;
    }

    public r_2 getResponseInfo() {
        return new r_2(loaded ? new u0_2() : null);
    }

    /** Loads the ad: shows its text and tells the listener, or reports no fill. */
    public void b(g_2 request) {
        // The library requires the size and unit id before loading; this stub never checks.
        request.a.a(() -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad: " + unitId);
            addView(text);
            loaded = true;
            listener.onAdLoaded();
        }, listener::onAdFailedToLoad);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impression) {
            impression = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (paid != null) new R0_2(paid).a(unitId);
            });
        }
    }

    public void destroy() {
        removeAllViews();
        paid = null;
    }
}
