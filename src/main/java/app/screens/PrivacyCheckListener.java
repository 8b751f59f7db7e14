package app.screens;

import android.view.View;

import com.lordalio.man.PrivacyActivity;

import app.databinding.ActivityPrivacyBinding;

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
                if (((ActivityPrivacyBinding) activity.getBinding()).checkImage.isSelected()) {
                    ((ActivityPrivacyBinding) activity.getBinding()).checkImage.setSelected(false);
                    ((ActivityPrivacyBinding) activity.getBinding()).checkImage.setImageResource(2131623967);
                    ((ActivityPrivacyBinding) activity.getBinding()).agreeButton.setEnabled(false);
                    return;
                } else {
                    ((ActivityPrivacyBinding) activity.getBinding()).checkImage.setSelected(true);
                    ((ActivityPrivacyBinding) activity.getBinding()).checkImage.setImageResource(2131623958);
                    ((ActivityPrivacyBinding) activity.getBinding()).agreeButton.setEnabled(true);
                    return;
                }
            // Any other action means agreement. -1 is RESULT_OK, set before finish so the calling
            // screen receives it.
            default:
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }
}
