/* Stand-in for the ad SDK's client call: not the library. */
package calls;

import api.ApiDescriptor;

import tasks.TaskCompletion;

public interface ClientCall {
    void execute(ApiDescriptor.Client client, TaskCompletion callback);
}
