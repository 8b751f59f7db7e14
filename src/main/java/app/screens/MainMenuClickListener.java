/*
 * Click handler bound to MainActivity, with one instance per view. The stored code picks the
 * screen to open from the activity's context. Code 0 opens BeeServersActivity, 1 and 2 open
 * LinkActivity with a "type" extra of 0 or 1, and any other code opens BeeSettingActivity.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lordalio.man.BeeServersActivity;
import com.lordalio.man.BeeSettingActivity;
import com.lordalio.man.LinkActivity;
import com.lordalio.man.MainActivity;

import app.ads.BaseBindingActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        // Held as the BaseBindingActivity supertype, because only getContext is needed.
        BaseBindingActivity activity = this.activity;
        switch (action) {
            case 0: {
                Context context = activity.getContext();
                context.startActivity(new Intent(context, BeeServersActivity.class));
                return;
            }
            case 1: {
                Context context2 = activity.getContext();
                Intent linkIntent = new Intent(context2, LinkActivity.class);
                // Both link codes start the same LinkActivity; this "type" extra is the only
                // difference between them (0 here, 1 in the next case).
                linkIntent.putExtra("type", 0);
                context2.startActivity(linkIntent);
                return;
            }
            case 2: {
                Context context3 = activity.getContext();
                Intent linkIntent2 = new Intent(context3, LinkActivity.class);
                linkIntent2.putExtra("type", 1);
                context3.startActivity(linkIntent2);
                return;
            }
            // Any code other than 0, 1 or 2, including negative values, lands here.
            default: {
                Context context4 = activity.getContext();
                context4.startActivity(new Intent(context4, BeeSettingActivity.class));
                return;
            }
        }
    }
}
