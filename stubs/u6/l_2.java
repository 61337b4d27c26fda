/*
 * Stand-in for the database client's handler that stores the sign-in client once it arrives: not
 * the library.
 */
package u6;

import app.session.SessionRequester;

public final class l_2 implements c8.a_2.a_3 {
    public final SessionRequester requester;

    public l_2(SessionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void c(c8.b_2 provider) {
        requester.currentSession.set((f7.a_2) provider.get());
    }
}
