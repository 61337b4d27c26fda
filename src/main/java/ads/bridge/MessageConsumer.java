package ads.bridge;

import com.google.android.gms.internal.ads.fp0;
import com.google.android.gms.internal.ads.yq0;

public final class MessageConsumer implements fp0 {
    public String message;

    public MessageConsumer() {}

    @Override
    public final void d(Object consumer) {
        final yq0 target = (yq0) consumer;
        target.F(message);
    }

    public MessageConsumer(String message) {
        this.message = message;
    }
}
