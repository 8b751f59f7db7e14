/*
 * No-argument lookup used as a Lazy initializer. invoke returns the child of the stored view that
 * its code selects: 0 gives the flag image, 1 the selection image, 2 the delay text, and any other
 * code the name text. findViewById returns null when the id is absent, so NodeListAdapter
 * null-checks each view.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordalio.man.R;
import com.lordalio.man.common.BeeImageView;

public final class ViewFinder extends Lambda implements Function0 {

    public final int action;

    public final View view;

    public ViewFinder(View view, int action) {
        super(0);
        this.action = action;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                return (BeeImageView) view.findViewById(R.id.ivFlag);
            case 1:
                return (ImageView) view.findViewById(R.id.imgSelect);
            case 2: {
                TextView textView;
                // This inner switch tests the same code again; in this branch the code is 2, so it
                // picks tvDelay.
                switch (action) {
                    case 2:
                        textView = (TextView) view.findViewById(R.id.tvDelay);
                        break;
                    default:
                        textView = (TextView) view.findViewById(R.id.tvName);
                        break;
                }
                return textView;
            }
            default: {
                TextView textView2;
                // Here the code is anything but 0, 1 or 2, so the inner default picks tvName.
                switch (action) {
                    case 2:
                        textView2 = (TextView) view.findViewById(R.id.tvDelay);
                        break;
                    default:
                        textView2 = (TextView) view.findViewById(R.id.tvName);
                        break;
                }
                return textView2;
            }
        }
    }
}
