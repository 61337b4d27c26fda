/* Stand-in for the ad SDK's remote service proxy: not the library. */
package remote;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
