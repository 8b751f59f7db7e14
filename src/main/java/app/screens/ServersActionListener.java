package app.screens;

import android.view.View;

import com.lordalio.man.BeeServersActivity;

import app.ads.NodeHelper;
import app.dialog.RatingDialog;

/**
 * Click listener chosen by an action code: 0 asks NodeHelper to fetch the node list again, and any
 * other value ends the process.
 */
public final class ServersActionListener implements View.OnClickListener {
    public final int action;

    public ServersActionListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int initMarker = BeeServersActivity.initMarker;
                String tag = NodeHelper.TAG;
                NodeHelper.fetchNodes();
                return;
            }
            default: {
                int initMarker = RatingDialog.initMarker;
                // System.exit ends the whole process, not just the current screen, so no code
                // after this call runs.
                System.exit(0);
            }
        }
    }
}
