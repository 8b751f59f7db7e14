// Stand-in for Google Mobile Ads: the app-open ad's remote interface.
package com.google.android.gms.internal.ads;

import a2.R0_2;
import a2.u0_2;
import android.os.RemoteException;

public interface x6 {
    u0_2 f() throws RemoteException;

    void l3(R0_2 listener) throws RemoteException;
}
