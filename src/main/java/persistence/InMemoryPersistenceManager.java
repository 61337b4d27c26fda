/*
 * Implements PersistenceManager with plain fields that last only as long as this object. All
 * server data is one node tree rooted at the database root, and each query's cache is read out of
 * it at the query's path. Active queries and tracked keys are recorded in sets and maps.
 */
package persistence;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import data.sync.CompoundWrite;
import data.sync.Path;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;
import snapshot.Node;
import view.CacheNode;
import view.QuerySpec;

/**
 * Keeps everything in memory for as long as the client runs.
 */
public final class InMemoryPersistenceManager implements PersistenceManager {
    /** The server data below the root. */
    public Node serverData = EmptyNode.EMPTY;
    /** The locations whose server data is known to be complete. */
    public final HashSet<Path> completePaths = new HashSet<>();
    /**
     * Queries marked active; being a set, marking the same query twice keeps one entry.
     */
    public final HashSet<QuerySpec> activeQueries = new HashSet<>();
    /**
     * The latest key set for each query; a later call for the same query replaces the earlier set.
     */
    public final HashMap<QuerySpec, Set<ChildKey>> trackedKeys = new HashMap<>();

    @Override
    public void setQueryActive(QuerySpec query) {
        activeQueries.add(query);
    }

    @Override
    public void setQueryInactive(QuerySpec query) {
        // Removing a query that was never active has no effect.
        activeQueries.remove(query);
    }

    @Override
    public void setTrackedQueryKeys(QuerySpec query, Set<ChildKey> keys) {
        trackedKeys.put(query, keys);
    }

    @Override
    public CacheNode serverCache(QuerySpec query) {
        // Takes the node at the query's path, paired with the query's index. The cache counts as
        // complete only when that exact path is in completePaths; a complete ancestor does not
        // count.
        return new CacheNode(new IndexedNode(serverData.getChild(query.path), query.params.index), completePaths.contains(query.path), false);
    }

    @Override
    public void updateServerCache(CompoundWrite merge, Path path) {
        // Applies the merge at path to the whole tree and keeps the new root. completePaths is not
        // changed here.
        serverData = CompoundWrite.EMPTY.addWrites(path, merge).apply(serverData);
    }
}
