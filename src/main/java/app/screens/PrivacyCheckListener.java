/*
 * One listener class serves two controls of PrivacyActivity, and the code chooses between them: 0
 * is the check icon, and any other code is the agree action.
 */
package app.screens;

import android.app.Activity;
import android.view.View;

import com.lordalio.man.PrivacyActivity;


public final class PrivacyCheckListener implements View.OnClickListener {
    public final int action;
    public final PrivacyActivity activity;

    public PrivacyCheckListener(PrivacyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        PrivacyActivity activity = this.activity;
        switch (action) {
            case 0:
                // toggles the consent check and enables the agree button accordingly
                if (activity.getBinding().getCheckIcon().isSelected()) {
                    activity.getBinding().getCheckIcon().setSelected(false);
                    activity.getBinding().getCheckIcon().setImageResource(2131623967);
                    activity.getBinding().getAgreeText().setEnabled(false);
                    return;
                } else {
                    activity.getBinding().getCheckIcon().setSelected(true);
                    activity.getBinding().getCheckIcon().setImageResource(2131623958);
                    activity.getBinding().getAgreeText().setEnabled(true);
                    return;
                }
            // Any other action means agreement. RESULT_OK is set before finish so the calling screen
            // receives it.
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
