/*
 * Stand-in for the database client's connection: not the library. There is no server: it keeps
 * its interrupt reasons and the listens the sync tree starts, with their tags.
 */
package com.google.firebase.database.connection;

import java.util.HashMap;
import java.util.HashSet;

import data.sync.SyncTree;
import data.sync.Tag;
import view.QuerySpec;

public final class PersistentConnectionImpl implements PersistentConnection, SyncTree.ListenProvider {
    public final HashSet<String> interruptReasons = new HashSet<>();
    public final HashMap<QuerySpec, Tag> listens = new HashMap<>();

    public void interrupt(String reason) {
        interruptReasons.add(reason);
    }

    public void resume(String reason) {
        interruptReasons.remove(reason);
    }

    @Override
    public void startListening(QuerySpec query, Tag tag, SyncTree.ListenContainer hashProvider, SyncTree.ListenContainer onComplete) {
        listens.put(query, tag);
    }

    @Override
    public void stopListening(QuerySpec query) {
        listens.remove(query);
    }
}
