/*
 * Lazy view lookup for a dialog, chosen by kind. Kind 13 returns one view found by a fixed
 * resource id. Every other kind returns the five star views in order, star1 first.
 */
package callbacks;

import android.widget.ImageView;

import com.lordalio.man.R;

import app.dialog.RatingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 13 finds the region dialog's exit button; kind 14 the five stars of the rating dialog.
 */
public final class DialogViewsInitializer extends Lambda implements Function0 {
    public final int kind;
    public final RatingDialog dialog;

    public DialogViewsInitializer(int kind, RatingDialog dialog) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                return dialog.findViewById(2131296781);
            default:
                // A new array is built on each call, so callers should keep the result instead of
                // invoking again.
                return new ImageView[]{dialog.findViewById(R.id.star1), dialog.findViewById(R.id.star2),
                        dialog.findViewById(R.id.star3), dialog.findViewById(R.id.star4), dialog.findViewById(R.id.star5)};
        }
    }
}
