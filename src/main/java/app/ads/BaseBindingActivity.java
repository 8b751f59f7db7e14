/*
 * Builds a view binding for subclasses in onCreate, enables edge-to-edge drawing, sets an insets
 * listener on the root and routes back presses through BackPressedCallback before calling
 * setupViews. onExitRequested either finishes the activity or, when exactly two activities exist,
 * first offers the EXTRA ad.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import com.blankj.utilcode.util.ActivityUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.actions.ActivityHandler;
import app.insets.InsetsListener;
import app.navigation.BackPressedCallback;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public Context mContext;

    public Function0 callback;


    /**
     * Throws if read before onCreate has assigned binding.
     */
    public final VB getBinding() {
        VB current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return current;
    }

    public abstract void setupViews();

    /**
     * The same rule applies to mContext, which onCreate sets to the activity itself.
     */
    public final Context getContext() {
        Context current = this.mContext;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        return current;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        Function1 statusBarCheck = ConfigLambda.INSTANCE;
        // The status bar style uses ConfigLambda, which always reports a dark bar.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, statusBarCheck);

        // The navigation bar follows the system light or dark setting, using the default scrims.
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());

        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        // The binding must exist before its root gets the insets listener and becomes the content
        // view.
        this.binding = this.createBinding();
        View root = getBinding().getRoot();

        InsetsListener insetsListener = new InsetsListener(25);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        this.setContentView(getBinding().getRoot());
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();

        BackPressedCallback onBackPressedCallback = new BackPressedCallback(this);
        dispatcher.addCallback(onBackPressedCallback);
        // setupViews runs last, so subclasses can read binding and mContext there.
        this.setupViews();
    }


    /**
     * Subclasses inflate and return their binding, and onCreate stores it.
     */
    public abstract VB createBinding();

    public final void onExitRequested() {
        // With exactly two activities the EXTRA ad gets a chance before leaving. Mask 12 drops layout
        // and onDone but keeps the handler as onFinish, which showAd runs directly whenever no ad
        // is shown.
        if (ActivityUtils.getActivityList().size() == 2) {
            AdController.showAd(AdSlot.EXTRA, this, null, null, new ActivityHandler(12, this), 12);
        } else {
            // With any other number of activities, the activity finishes without an ad.
            this.finish();
        }

    }
}
