/* Stand-in for the ad SDK's client call: not the library. */
package calls;

import api.ApiDescriptor;

import com.google.android.gms.tasks.TaskCompletionSource;


public interface ClientCall {
    void execute(ApiDescriptor.Client client, TaskCompletionSource callback);
}
