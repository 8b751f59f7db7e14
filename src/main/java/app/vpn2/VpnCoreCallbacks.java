/*
 * Handles two callbacks through the shared VpnState. e0 records port attempts: -1 starts a test, 0
 * opens an attempt, and any other code closes the last attempt and reports the four newest for the
 * current node in the background. o0 forwards only changes of level, on the main thread.
 */
package app.vpn2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.ads.ApiClient;

import com.lordalio.man.bean.NodeItem;
import com.lordalio.man.bean.PortConnectInfo;

import kotlin.jvm.internal.Intrinsics;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.H_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

/**
 * VPN Core 回调逻辑实现
 */
public final class VpnCoreCallbacks implements H_2 {
    @Override // de.blinkt.openvpn.core.H_2
    public final void e0(int code, String ip, String port, boolean useUdp) {
        n4.b_2 config = VpnState.config;
        int i = 0;
        Log.i("onPortConnectLog", "code:" + code + " ip:" + ip + " port:" + port + " useUdp:" + useUdp);
        switch (code) {
            case -1:
                // 开始端口测试
                VpnState.portConnectInfos.clear();
                // An ending code is reported only while this flag is set.
                VpnState.portTestPending = true;
                break;
            case 0:
                // 端口连接中
                ArrayList arrayList = VpnState.portConnectInfos;
                // A new port is being tried, so the previous attempt, if any, gets its end time
                // now.
                if (!arrayList.isEmpty()) {
                    ((PortConnectInfo) CollectionsKt.last(arrayList)).setE_timestamp(System.currentTimeMillis());
                }
                try {
                    // A null or non-numeric port, such as "abc", is recorded as 0.
                    Intrinsics.checkNotNull(port);
                    i = Integer.parseInt(port);
                } catch (Exception e) {
                    i = 0;
                }
                // The second value is 1 for UDP and 2 otherwise.
                arrayList.add(new PortConnectInfo(
                        i,
                        useUdp ? 1 : 2,
                        1, 0L, System.currentTimeMillis(), 0L));
                break;
            // Code 1 evicts every pooled OkHttp connection, then continues into the ending logic
            // below.
            case 1:
                // 端口连接结束
                ((OkHttpClient) ApiClient.gsonLazy.getValue()).connectionPool().evictAll();
                // fall through
            default:
                if (VpnState.portTestPending) {
                    ArrayList arrayList2 = VpnState.portConnectInfos;
                    if (!arrayList2.isEmpty()) {
                        PortConnectInfo portConnectInfo = (PortConnectInfo) CollectionsKt.last(arrayList2);
                        portConnectInfo.setE_timestamp(System.currentTimeMillis());
                        // conCode is 0 for code 1 and 1 for every other ending code.
                        portConnectInfo.setConCode(code == 1 ? 0 : 1);
                        // Only the four newest attempts are sent; with six recorded, attempts 3 to
                        // 6 go out.
                        PortConnectInfo[] data = (PortConnectInfo[]) ((Collection) CollectionsKt.takeLast(arrayList2, 4)).toArray(new PortConnectInfo[0]);
                        NodeItem node = VpnState.currentNode;
                        if (node != null) {
                            // The report runs on the IO dispatcher in a new scope, so this
                            // callback does not wait for it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PortConnectReportTask(data, node, null));
                        }
                        // The flag is cleared only when the list is non-empty; with no attempts it
                        // stays set for the next ending code.
                        VpnState.portTestPending = false;
                    }
                }
        }
    }

    @Override // de.blinkt.openvpn.core.H_2
    public final void o0(String state, String logMessage, int resId, ConnectionStatus level, Intent intent) {
        Intrinsics.checkNotNullParameter(level, "level");
        // A repeated report of the same level is dropped, so listeners see only transitions.
        if (VpnState.currentLevel == level) {
            return;
        }
        VpnState.currentLevel = level;
        Log.i("BeeVpnCore", "updateState " + level);
        Handler handler = (Handler) VpnState.mainHandlerLazy.getValue();
        handler.post(new StateUpdateTask(state, logMessage, resId, level, intent));
    }
}
