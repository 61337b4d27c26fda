/*
 * Holds the query a listener was registered with and hands it back unchanged from getQuerySpec.
 */
package data.sync;

import view.QuerySpec;

public final class ListenerRegistration implements EventRegistration {
    private final QuerySpec query;

    public ListenerRegistration(QuerySpec query) {
        this.query = query;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return query;
    }
}
