package persistence;

import java.util.Set;

import data.sync.CompoundWrite;
import data.sync.Path;
import snapshot.ChildKey;
import view.CacheNode;
import view.QuerySpec;

/**
 * Keeps the server data and the queries that use it.
 */
public interface PersistenceManager {
    void setQueryActive(QuerySpec query);

    void setQueryInactive(QuerySpec query);

    void setTrackedQueryKeys(QuerySpec query, Set<ChildKey> keys);

    /** The stored data for the query; never null. */
    CacheNode serverCache(QuerySpec query);

    void updateServerCache(CompoundWrite merge, Path path);
}
