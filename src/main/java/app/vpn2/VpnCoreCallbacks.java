package app.vpn2;

import G5.c_2;

import I4.F_2;

import a6.B_2;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.ads.ApiClient;

import com.lordalio.man.bean.NodeItem;
import com.lordalio.man.bean.PortConnectInfo;

import d3.f_2;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.H_2;

import e6.j_2;
import e6.k_2;

import r4.r_2;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * VPN Core 回调逻辑实现
 */
public final class VpnCoreCallbacks implements H_2 {
    @Override // de.blinkt.openvpn.core.H_2
    public final void e0(int code, String ip, String port, boolean useUdp) {
        n4.b_2 config = VpnState.config;
        int i = 0;
        Log.i("onPortConnectLog", "code:" + code + " ip:" + ip + " port:" + port + " useUdp:" + useUdp);
        // -1 starts a test, 0 records an attempt, and 1 first drops idle pooled connections. 1 and
        // every other code then close out the last attempt.
        switch (code) {
            case -1:
                // 开始端口测试
                VpnState.portConnectInfos.clear();
                VpnState.portTestPending = true;
                break;
            case 0:
                // 端口连接中
                ArrayList arrayList = VpnState.portConnectInfos;
                // A new attempt sets the end time of the previous one.
                if (!arrayList.isEmpty()) {
                    ((PortConnectInfo) r_2.t0(arrayList)).setE_timestamp(System.currentTimeMillis());
                }
                // A port that fails to parse is recorded as 0 instead of dropping the attempt.
                try {
                    f_2.h(port);
                    i = Integer.parseInt(port);
                } catch (Exception e) {
                    i = 0;
                }
                // Second field is 1 for UDP and 2 otherwise.
                arrayList.add(new PortConnectInfo(
                        i,
                        useUdp ? 1 : 2,
                        0,0L,0L,0L,60,null));
                break;
            case 1:
                // 端口连接结束
                B_2 gson = (B_2) ApiClient.gsonLazy.getValue();
                k_2 connectionPool = (k_2) gson.b.b;
                // Connections whose p is empty are removed and flagged j under their own lock.
                // Their socket is handed on only after the lock is released.
                Iterator<j_2> all = connectionPool.e.iterator();
                f_2.k(all, "connections.iterator()");
                while (all.hasNext()) {
                    j_2 conn = all.next();
                    f_2.k(conn, "connection");
                    Socket socket = null;
                    synchronized (conn) {
                        if (conn.p.isEmpty()) {
                            all.remove();
                            conn.j = true;
                            socket = conn.d;
                            f_2.h(socket);
                        }
                    }
                    if (socket != null) {
                        b6.b_2.c(socket);
                    }
                }
                if (connectionPool.e.isEmpty()) {
                    connectionPool.c.a();
                }
                // fall through
            default:
                // Only the first ending code after -1 reports. With an empty list the flag stays
                // set.
                if (VpnState.portTestPending) {
                    ArrayList arrayList2 = VpnState.portConnectInfos;
                    if (!arrayList2.isEmpty()) {
                        PortConnectInfo portConnectInfo = (PortConnectInfo) r_2.t0(arrayList2);
                        portConnectInfo.setE_timestamp(System.currentTimeMillis());
                        // Code 1 gives ConCode 0; every other code gives 1.
                        portConnectInfo.setConCode(code == 1 ? 0 : 1);
                        PortConnectInfo[] data = (PortConnectInfo[]) ((Collection) r_2.E0(arrayList2, 4)).toArray(new PortConnectInfo[0]);
                        NodeItem node = VpnState.currentNode;
                        // With no current node nothing is sent, but the flag is still cleared
                        // below.
                        if (node != null) {
                            c_2.h(F_2.a(R5.H_2.b), null, new PortConnectReportTask(data, node, null), 3);
                        }
                        VpnState.portTestPending = false;
                    }
                }
        }
    }

    @Override // de.blinkt.openvpn.core.H_2
    public final void o0(String state, String logMessage, int resId, ConnectionStatus level, Intent intent) {
        f_2.l(level, "level");
        // Repeated levels are dropped, so listeners only see changes. The check runs on the
        // caller's thread, while delivery is posted.
        if (VpnState.currentLevel == level) {
            return;
        }
        VpnState.currentLevel = level;
        Log.i("BeeVpnCore", "updateState " + level);
        Handler handler = (Handler) VpnState.mainHandlerLazy.getValue();
        handler.post(new StateUpdateTask(state, logMessage, resId, level, intent));
    }
}
