package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.actions.ActivityHandler;
import app.insets.InsetsListener;
import app.navigation.BackPressedCallback;
import app.state.AppState;

public abstract class BaseBindingActivity extends g.l_2 {
    public D0.a_2 binding;

    public Context mContext;

    public B4.a_2 action;


    /**
     * Valid only after onCreate has assigned binding; before that this throws.
     */
    public final D0.a_2 getBinding() {
        D0.a_2 current = binding;
        if (current == null) {
            d3.f_2.F0("binding");
            throw null;
        }

        return current;
    }

    public abstract void setupViews();

    public final Context getMContext() {
        Context current = this.mContext;
        if (current == null) {
            d3.f_2.F0("mContext");
            throw null;
        }

        return current;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        B4.b_2 statusBarCheck = ConfigLambda.INSTANCE;
        // The status bar style uses ConfigLambda, so statusBarDark below is always true.
        b.I_2 statusBarStyle = new b.I_2(0, 0, statusBarCheck);

        b.H_2 navigationBarCheck = b.H_2.a;
        b.I_2 navigationBarStyle = new b.I_2(b.q_2.a, b.q_2.b, navigationBarCheck);

        View decorView = this.getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = (Boolean) statusBarCheck.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) navigationBarCheck.invoke(navigationResources);
        // The bar-styling implementation depends on whether the API level is at least 29.
        b.t_2 impl = Build.VERSION.SDK_INT >= 29 ? new b.s_2() : new b.r_2();

        Window window = this.getWindow();
        impl.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        // binding must be assigned before any getBinding call below.
        this.binding = this.createBinding();
        View root = getBinding().a();

        InsetsListener insetsListener = new InsetsListener(25);
        K.H_2.u(root, insetsListener);
        this.setContentView(getBinding().a());
        b.F_2 dispatcher = this.j();

        BackPressedCallback onBackPressedCallback = new BackPressedCallback(this);
        dispatcher.a(onBackPressedCallback);
        // Subclass setup runs last, after the content and back handling are in place.
        this.setupViews();
    }


    public abstract D0.a_2 createBinding();

    public final void onExitRequested() {
        // With exactly two nodes the EXTRA ad gets a chance before leaving. Mask 12 drops layout
        // and onDone but keeps the handler as onFinish, which showAd runs directly whenever no ad
        // is shown.
        if (AppState.current.nodes().size() == 2) {
            AdController.showAd(AdSlot.EXTRA, this, null, null, new ActivityHandler(12, this), 12);
        } else {
            this.finish();
        }

    }
}
