/*
 * Shows a subclass layout in a dialog whose window takes about 83% of the real screen width with
 * wrap-content height, then calls initViews.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.core.AppContext;

public abstract class BaseDialog extends Dialog {
    public abstract void initViews();

    public abstract int getLayoutId();

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(getLayoutId());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager windowManager = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);

            int screenWidth;
            if (windowManager == null) {
                screenWidth = -1;
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                screenWidth = point.x;
            }

            // Example: a screen 1080 px wide gives (int)(1080 * 0.829) = 895 px. The height -2 is
            // the platform's wrap-content value.
            int width = (int) ((float) screenWidth * 0.829F);
            window.setLayout(width, -2);
            window.setBackgroundDrawableResource(17170445);
        }
        // initViews runs after setContentView, so the layout's views can already be looked up.
        this.initViews();
    }
}
