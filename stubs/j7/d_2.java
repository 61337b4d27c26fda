/*
 * Stand-in for the database: not the library. It is local, with no server: listeners register in
 * its sync tree, and its connection records the listens.
 */
package j7;

import java.util.List;

import data.sync.ListenerRegistration;
import data.sync.Path;
import data.sync.SyncTree;
import m7.m_2;
import persistence.InMemoryPersistenceManager;
import view.QuerySpec;

public final class d_2 {
    public final m_2 connection;
    public final SyncTree syncTree;

    d_2(m_2 connection) {
        this.connection = connection;
        syncTree = new SyncTree(new InMemoryPersistenceManager(), connection);
    }

    /** The reference to the root. */
    public Reference a() {
        return new Reference();
    }

    public final class Reference {
        /** Adds a listener for the root's value and returns its first events. */
        public List a(h_2 listener) {
            return syncTree.addEventRegistration(new ListenerRegistration(QuerySpec.defaultQueryAtPath(Path.EMPTY)));
        }
    }
}
