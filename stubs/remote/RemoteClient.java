/* Stand-in for the ad SDK's remote client: not the library. */
package remote;

import android.os.IInterface;

import api.ApiDescriptor;

public class RemoteClient implements ApiDescriptor.Client {
    private final IInterface service;

    public RemoteClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
