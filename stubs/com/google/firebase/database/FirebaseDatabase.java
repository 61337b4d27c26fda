/*
 * Stand-in for the database: not the library. It is local, with no server: listeners register in
 * its sync tree, and its connection records the listens.
 */
package com.google.firebase.database;

import java.util.List;

import data.sync.ListenerRegistration;
import data.sync.Path;
import data.sync.SyncTree;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import persistence.InMemoryPersistenceManager;
import view.QuerySpec;

public final class FirebaseDatabase {
    public final PersistentConnectionImpl connection;
    public final SyncTree syncTree;

    FirebaseDatabase(PersistentConnectionImpl connection) {
        this.connection = connection;
        syncTree = new SyncTree(new InMemoryPersistenceManager(), connection);
    }

    /** The reference to the root. */
    public Reference getReference() {
        return new Reference();
    }

    public final class Reference {
        /** Adds a listener for the root's value and returns its first events. */
        public List addValueEventListener(ValueEventListener listener) {
            return syncTree.addEventRegistration(new ListenerRegistration(QuerySpec.defaultQueryAtPath(Path.EMPTY)));
        }
    }
}
