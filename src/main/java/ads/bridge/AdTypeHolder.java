/*
 * Keeps a MessageConsumer's message, read once, as the ad type.
 */
package ads.bridge;

public final class AdTypeHolder {
    public final String type;

    public AdTypeHolder(MessageConsumer consumer) {
        this.type = consumer.message;
    }
}
