// Stand-in for Google Play services' App Set ID service proxy: the remote binder.
package appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) { this.remote = remote; }
}
