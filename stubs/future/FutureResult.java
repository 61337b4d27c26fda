/* Stand-in for the ad SDK's future type: not the library. */
package future;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureResult extends ListenableFuture<Object> {
}
