/*
 * Runs one step of an ad load, or a forwarding call for other kinds; the five generic fields mean
 * different things depending on kind. In kind 0 they are the slot's item list, the shared index,
 * the slot, its session and a reference to the retry task. The step takes the item at the index,
 * copies its id and weight into the session, and starts a load for its type with a listener that
 * calls the retry task on failure. Unknown types call the retry task directly, and every found
 * item is logged and tracked.
 */
package app.ads;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import a2.C0_2;
import a2.M0_2;
import a2.N0_2;
import a2.W0_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import app.core.AppContext;
import app.listeners.NativeCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.internal.ads.D6;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.wb;
import com.lordalio.man.BeeApp;
import com.lordalio.man.bean.AdsItem;

import java.util.List;

public final class AdLoadTask extends Lambda implements Function0 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;


    public AdLoadTask(Object first, Object second, Object third,
                      Object fourth, Object fifth, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List items = (List) first;
                AdsItem item;
                // getOrNull gives null for a null list or an index past the end, for example index
                // 3 of a three-item list.
                if (items != null) item = (AdsItem) CollectionsKt.getOrNull(items, ((Ref.IntRef) second).element);
                else item = null;
                // The items are used up, so the slot is emptied and a later loadAd can start over
                // from the first item.
                if (item == null) {
                    ((AdSlot) third).session = null;
                } else {
                    NodeSession s = (NodeSession) fourth;
                    // done holds the ad unit id used for the request and the logs; count holds the
                    // weight that showAd compares.
                    s.done = item.getId();
                    s.count = item.getWeight();
                    String type = item.getType();

                    if ("open".equals(type)) {
                        s.status = AdType.OPEN;
                        // Each branch passes the retry task to its listener, which calls it when
                        // the load fails.
                        Function0 onFailed = (Function0) ((Ref.ObjectRef) fifth).element;
                        BeeApp context = AppContext.get();
                        String adUnitId = s.done;
                        U1.f_2 builder = new U1.f_2();
                        U1.g_2 request = new U1.g_2(builder);
                        // On success this listener makes the session ready; on failure it calls
                        // onFailed.
                        OpenLoadListener loadListener = new OpenLoadListener(s, onFailed);
                        l3.b_2.j(adUnitId, "adUnitId cannot be null.");
                        l3.b_2.d("#008 Must be called on the main UI thread.");
                        e8.a(context);
                        if ((Boolean) E8.b.l() && (Boolean) a2.q_2.d.c.a(e8.K9)) {
                            Me.a.execute(new j.g_2(context, adUnitId, request, loadListener, 4, 0));
                        } else {
                            C0_2 requestParcel = request.a;
                            new D6(context, adUnitId, requestParcel, 3, loadListener).a();
                        }
                    } else {
                        if ("int".equals(type)) {
                            s.status = AdType.INTERSTITIAL;
                            Function0 onFailed = (Function0) ((Ref.ObjectRef) fifth).element;
                            BeeApp context = AppContext.get();
                            String id = s.done;
                            U1.f_2 builder = new U1.f_2();
                            e2.a_2.a(context, id, new U1.g_2(builder), new InterstitialLoadListener(s, onFailed));
                        } else {
                            if ("nav".equals(type)) {
                                s.status = AdType.NATIVE;
                                Function0 onFailed = (Function0) ((Ref.ObjectRef) fifth).element;
                                BeeApp context = AppContext.get();
                                String id = s.done;
                                a2.m_2 clientApi = a2.o_2.f.b;
                                wb adapterCreator = new wb();
                                a2.E_2 loader = (a2.E_2) new a2.j_2(clientApi, context, id, adapterCreator).d(context, false);
                                NativeCallback nativeCallback = new NativeCallback(20, s);

                                // A failure to register either listener is only logged, and
                                // loading continues without that listener.
                                try {
                                    loader.A0(new X9(1, nativeCallback));
                                } catch (RemoteException e) {
                                    Se.h("Failed to add google native ad listener", e);
                                }
                                NativeLoadListener listener = new NativeLoadListener(s, onFailed);

                                try {
                                    loader.P1(new W0_2(listener));
                                } catch (RemoteException e) {
                                    Se.h("Failed to set AdListener.", e);
                                }
                                U1.e_2 adLoader;
                                // If building fails, a loader built from default options is used
                                // instead, so adLoader is always set before the request below.
                                try {
                                    a2.B_2 built = loader.c();
                                    adLoader = new U1.e_2(context, built);
                                } catch (RemoteException e) {
                                    Se.e("Failed to build AdLoader.", e);
                                    N0_2 fallbackOptions = new N0_2();
                                    M0_2 fallbackLoader = new M0_2(fallbackOptions);
                                    adLoader = new U1.e_2(context, fallbackLoader);
                                }

                                U1.f_2 builder = new U1.f_2();
                                // The native request goes out from a fresh builder once both
                                // listeners are registered.
                                adLoader.a(new U1.g_2(builder));
                            } else {
                                if ("ban".equals(type)) {
                                    s.status = AdType.BANNER;
                                    Function0 onFailed = (Function0) ((Ref.ObjectRef) fifth).element;
                                    BeeApp app = AppContext.get();
                                    U1.j_2 adView = new U1.j_2(app);
                                    Context context = AppContext.get();
                                    // The banner width is the screen width in dp minus 30; a 360
                                    // dp wide screen gives 330.
                                    int width = Math.round(Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density) - 30;
                                    // anchored adaptive banner size for the current orientation
                                    Resources resources = (context.getApplicationContext() != null
                                            ? context.getApplicationContext() : context).getResources();
                                    DisplayMetrics displayMetrics;
                                    int screenHeight;
                                    // The screen height in dp becomes -1 when resources, metrics
                                    // or configuration are missing, and that selects the fixed
                                    // size U1.h_2.k.
                                    if (resources != null
                                            && (displayMetrics = resources.getDisplayMetrics()) != null
                                            && resources.getConfiguration() != null) {
                                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                                    } else {
                                        screenHeight = -1;
                                    }
                                    U1.h_2 adSize;
                                    if (screenHeight == -1) {
                                        adSize = U1.h_2.k;
                                    } else {
                                        // The height is scaled by width band from the 728x90,
                                        // 468x60 or 320x50 ratios, capped at 90 or 15% of the
                                        // screen height, and never less than 50. Example: width
                                        // 330 with screen height 640 gives a cap of min(90, 96) =
                                        // 90 and a height of round(330 / 320 * 50) = 52, so
                                        // 330x52. Width 700 gives 87.
                                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                                        int height = Math.max(Math.min(width > 655 ? Math.round(width / 728.0F * 90.0F)
                                                : width > 632 ? 81
                                                : width > 526 ? Math.round(width / 468.0F * 60.0F)
                                                : width > 432 ? 68 : Math.round(width / 320.0F * 50.0F), maxHeight), 50);
                                        adSize = new U1.h_2(width, height);
                                    }
                                    adSize.d = true;
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(s.done);
                                    // The listener receives the view as well as the session and
                                    // the retry task.
                                    adView.setAdListener(new BannerLoadListener(s, adView, onFailed));

                                    U1.f_2 builder = new U1.f_2();
                                    adView.b(new U1.g_2(builder));
                                } else {
                                    // A type other than open, int, nav and ban runs the retry task
                                    // at once, moving on to the next item without sending a
                                    // request.
                                    Function0 callback = (Function0) ((Ref.ObjectRef) fifth).element;
                                    if (callback != null) {
                                        callback.invoke();
                                    }
                                }
                            }
                        }
                    }

                    // This runs for every found item, including one of unknown type, after its
                    // request has been started.
                    Log.i(AdController.TAG, "load " + s.position + " " + s.status.code + " " + s.done);
                    SessionTrackLambda params = new SessionTrackLambda(s, 2);
                    AdjustEvent event = new AdjustEvent("ownrhz");
                    params.invoke(event);
                    Adjust.trackEvent(event);
                    Log.i("AdjustEvent", "eventName:ownrhz");
                }

                // Kind 0 always returns Unit; load results arrive later through the listeners.
                return Unit.INSTANCE;
            }
            default: {
                // In this kind the fields hold other types: the d field of first is the
                // dispatcher, second is the payload, third the state, fourth supplies the source,
                // and fifth supplies a value.
                G5.h0_2 dispatcher = (G5.h0_2) ((L0.h_2) first).d;
                R4.Z_2 payload = (R4.Z_2) second;
                e5.a_2 state = (e5.a_2) third;
                R4.h_2 source = ((G5.d0_2) fourth).t();
                // info is null when there is no source.
                G5.J_2 info = source != null ? source.m() : null;

                // copy of the state with the source info and the configured value
                return dispatcher.b(payload,
                        e5.a_2.r(e5.a_2.r(state, 0, false, null, info, 31), 0, ((X4.t_2) fifth).c(), null, null, 59));
            }
        }
    }
}
