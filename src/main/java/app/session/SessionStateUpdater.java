package app.session;

public final class SessionStateUpdater implements c8.a_2.a_3 {
    public final TokenRequester provider;

    /**
     * Replaces any earlier session, so later token requests use the newest one.
     */
    @Override
    public final void c(c8.b_2 future) {
        TokenRequester current = provider;
        h7.a_2 session = (h7.a_2) future.get();
        current.currentSession.set(session);
    }

    public SessionStateUpdater(TokenRequester provider) {
        this.provider = provider;
    }
}
