/*
 * Stand-in for the Google Mobile Ads native-ad builder delegate: not the library.
 */
package d4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.sr;

public interface g0_2 {
    /** Sets the native-ad listener. */
    void a2(r10 listener) throws RemoteException;

    /** Sets the native-ad options. */
    void C0(sr options) throws RemoteException;
}
