/*
 * A listener event carrying a failure message; delivery casts the consumer to AdResultListener and
 * gives it the message through onFailure.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.ListenerEvent;
import com.google.android.gms.internal.ads.AdResultListener;

public final class MessageConsumer implements ListenerEvent {
    public String message;

    /**
     * Leaves message null until it is set.
     */
    public MessageConsumer() {}

    @Override
    public final void deliverTo(Object consumer) {
        final AdResultListener target = (AdResultListener) consumer;
        target.onFailure(message);
    }

    public MessageConsumer(String message) {
        this.message = message;
    }
}
