package app.permission;

import kotlin.jvm.functions.Function0;

/**
 * Holds the action to run once the VPN permission dialog is confirmed.
 */
public final class PermissionCallbackHolder {
    public static Function0 pendingCallback;
}
