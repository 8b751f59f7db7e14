/*
 * Starts a VPN connection for the node currently selected in NodeHelper. vpnConnectTask drops any
 * active tunnel, waits, and calls startVpn. startVpn copies the node's address, credentials and
 * connection list into the shared profile, stores it in the z_2 map under its G0 key, and passes
 * that key to verifyVpnProfile. The profile is read back and run through checkProfileOnVPN, and
 * OpenVPNService is started in the foreground only if every check passes.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import app.ads.NodeHelper
import app.nativead.AppConstants
import app.vpn2.VpnState
import com.lordalio.man.NodeConnectActivity
import com.lordalio.man.bean.NodeItem
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.a_2
import de.blinkt.openvpn.core.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import n4.b_2

private suspend fun NodeConnectActivity.vpnConnectTask(scope: CoroutineScope) {
    if (VpnStatus.isVPNActive()) {
        VpnState.disconnect(context)
    }
    // After the pause, the connect is abandoned if the scope was cancelled or the activity is
    // finishing.
    delay(2000L)
    if (!scope.isActive || isFinishing) {
        return
    }
    connectedFlag = true
    val context: Context = context
    val vpnProfile = VpnState.config
    // A null shared profile throws here. The activity is added as a listener even when startVpn
    // returned early.
    startVpn(vpnProfile ?: throw RuntimeException("mVpnProfile is null"), context)
    VpnState.listeners.add(this)
}

private fun startVpn(vpnProfile: b_2, context: Context) {
    // Without a selected node, nothing is configured or started.
    val item: NodeItem = NodeHelper.nodeChannel.value ?: return
    VpnState.currentNode = item
    vpnProfile.b = item.mAlias
    vpnProfile.x0 = item.mIp
    // Setting a to 5 means checkProfileOnVPN requires F to be non-empty or A0_3 to be set, and
    // requires c and E to be non-empty.
    vpnProfile.a = 5
    vpnProfile.V = item.mUserName
    vpnProfile.U = item.mPassWord
    if (AppConstants.HAS_GMS) {
        vpnProfile.s0 = true
        vpnProfile.r0.add("com.example.bypassapp")
    } else {
        vpnProfile.r0.clear()
    }
    vpnProfile.q0 = true
    vpnProfile.R = false
    // each entry is "<protocol>:<port>", entries are separated by ","
    val list = mutableListOf<a_2>()
    // For "udp:1194,tcp:443," the trailing empty token is skipped and two connections result: the
    // first has c true and b "1194", the second has c false. Tokens such as "udp" or "a:b:c" are
    // dropped because they lack exactly two parts.
    val tokens = item.mOwnerPort.split(",")
    for (token in tokens) {
        if (token.isEmpty()) continue
        val subToken = token.split(":")
        if (subToken.size != 2) continue
        val conn = a_2()
        conn.a = item.mIp
        conn.b = subToken[1]
        conn.c = subToken[0] == "udp"
        list.add(conn)
    }
    vpnProfile.p0 = list.toTypedArray<a_2>()
    // add to manager
    val vpnManager: z_2 = synchronized(z_2::class.java) {
        z_2.a()
        z_2.b
    }
    synchronized(vpnManager) {
        vpnManager.a[vpnProfile.G0.toString()] = vpnProfile
    }

    // This key must match the one used for the map entry above, because verifyVpnProfile fetches
    // the profile back by it.
    val key = vpnProfile.G0.toString()
    VpnStatus.clearLog()
    verifyVpnProfile(key, context)
}

private fun verifyVpnProfile(key: String, context: Context) {
    z_2.a()
    val vpnManager: z_2? = z_2.b
    val vpnProfile: b_2? = if (vpnManager == null) null else vpnManager.a[key]
    // If the manager is null or holds no entry for key, the !! throws a NullPointerException.
    if (checkProfileOnVPN(vpnProfile!!, context)) {
        startOpenVPNService(vpnProfile, context)
    }
}

private const val MINIPORT_VERSION = 20500

private fun checkProfileOnVPN(profile: b_2, context: Context): Boolean {
    val type = profile.a
    // Checks run in order, and the first one that fails returns false.
    if (type == 2 || type == 7 || type == 8) {
        return false
    }
    if ((type == 0 || type == 5) && TextUtils.isEmpty(profile.F) && !profile.A0_3) {
        return false
    }
    if (profile.R && profile.k0 == 0) {
        return false
    }
    if (!profile.P || profile.a == 4) {
        val address = profile.L
        if (address == null || b_2.a(address) == null) {
            return false
        }
    }
    // routes
    if (!profile.O) {
        if (!TextUtils.isEmpty(profile.Q) && b_2.d(profile.Q).size == 0) return false
        if (!TextUtils.isEmpty(profile.n0) && b_2.d(profile.n0).size == 0) return false
    }
    if (profile.I && TextUtils.isEmpty(profile.D)) {
        return false
    }
    if ((profile.a == 5 || profile.a == 0) &&
        (TextUtils.isEmpty(profile.c) || TextUtils.isEmpty(profile.E))
    ) {
        return false
    }
    // at least one connection has to be enabled
    var noneEnabled = true
    for (connection in profile.p0) {
        if (connection.E) {
            noneEnabled = false
        }
    }
    if (noneEnabled) {
        return false
    }
    val authType = profile.a
    if (authType == 4 || authType == 1 || authType == 6) {
        return false
    }
    for (connection in profile.p0) {
        val proxyType = connection.G
        if (proxyType == 4 || proxyType == 3) {
            return false
        }
    }
    // orbot has to be installed
    for (connection in profile.p0) {
        if (connection.G == 4) {
            if (profile.n()) {
                return false
            }
            val orbotProbe = Intent("org.torproject.android.intent.action.START")
            orbotProbe.setPackage("org.torproject.android")
            orbotProbe.putExtra(
                "org.torproject.android.intent.extra.PACKAGE_NAME",
                context.packageName
            )
            val receiver: List<ResolveInfo>? =
                context.packageManager.queryBroadcastReceivers(orbotProbe, 0)
            if (receiver == null || receiver.size <= 0) {
                return false
            }
        }
    }
    // authMethod falls back to "BF-CBC" when b0 is empty. With D0 false, a cipher list containing
    // BF-CBC fails. A positive C0 below MINIPORT_VERSION also fails when authMethod is BF-CBC, for
    // example C0 = 20000 with an empty b0.
    var ciphers = ""
    if (!TextUtils.isEmpty(profile.y0)) ciphers = profile.y0.uppercase()
    var authMethod = if (TextUtils
            .isEmpty(profile.b0)
    ) "BF-CBC" else profile.b0.uppercase()

    if (!profile.D0) {
        if (ciphers.contains("BF-CBC")) {
            return false
        }
        if (profile.C0 > 0 && profile.C0 < MINIPORT_VERSION
            && authMethod.equals("BF-CBC")
        ) {
            return false
        }
    }
    return true
}

private fun startOpenVPNService(profile: b_2, context: Context) {
    try {
        val startService = Intent(context, OpenVPNService::class.java)
        startService.putExtra("de.blinkt.openvpn.profileUUID", profile.G0.toString())
        startService.putExtra("de.blinkt.openvpn.profileVersion", 0)
        startService.putExtra("de.blinkt.openvpn.startReason", "")
        // Any exception while building or starting the service is printed and swallowed, so a
        // failed start gives the caller no signal.
        context.startForegroundService(startService)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

class VpnConnectTask(private val activity: NodeConnectActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.vpnConnectTask(scope)
}
