/*
 * Plays two roles for one target. As a ClientCall it makes one binder call, with code 1, to the
 * client's remote service, sending an empty RequestParcel and a binder that wraps the
 * TaskCompletionSource. As a FutureCallback it turns a future's outcome into events dispatched to
 * target, which must be an AdResultListenerSet. A success becomes MergedListenerEvent(2, result),
 * and a failure becomes a MessageConsumer whose delivery calls onFailure with the throwable's
 * message.
 */
package ads.bridge;

import android.os.Parcel;

import api.ApiDescriptor;

import calls.ClientCall;

import com.google.android.gms.internal.ads.ListenerSet;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.internal.ads.MergedListenerEvent;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.AdResultListenerSet;

import remote.ParcelCodec;
import remote.RemoteClient;
import remote.RemoteServiceProxy;
import remote.TaskCallbackBinder;

import request.RequestParcel;


public final class CallbackForwarder implements FutureCallback, ClientCall {
    public final Object target;

    @Override
    public final void execute(ApiDescriptor.Client client, TaskCompletionSource callback) {
        try {
            final RemoteServiceProxy proxy = (RemoteServiceProxy) ((RemoteClient) client).getService();
            final RequestParcel request = new RequestParcel(null, null);
            final TaskCallbackBinder callbackBinder = new TaskCallbackBinder(callback);
            // The data is written in the order the remote side reads it: interface token, then the
            // int 1 marking a non-null parcelable, then the request, then the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            final int codecState = ParcelCodec.state;
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callbackBinder);
            final Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous, and readException rethrows any exception the
                // remote side wrote into the reply.
                proxy.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // RemoteException and other checked throwables leave execute unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onSuccess(Object res) {
        ListenerSet listener = (AdResultListenerSet) target;
        SignalResult result = (SignalResult) res;
        // dispatch runs under the listener's lock, so it is serialized with other code locking the
        // same object.
        synchronized (listener) {
            listener.dispatch(new MergedListenerEvent(2, result));
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ListenerSet listener = (AdResultListenerSet) target;
        // A throwable without a message gives a null message, which is passed on as is.
        String message = throwable.getMessage();
        synchronized (listener) {
            listener.dispatch(new MessageConsumer(message));
        }
    }

    public CallbackForwarder(Object target) {
        this.target = target;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // treats the branch as ended.
        throw (T) thrown;
    }
}
