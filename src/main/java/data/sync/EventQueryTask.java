/*
 * Applies a server merge that arrived for a tagged query. It looks up the query for the tag,
 * stores the merged values in the persisted server cache at the write path, and applies a merge
 * operation relative to the query's path, returning the resulting events. An unknown tag gives an
 * empty list and leaves persistence untouched.
 */
package data.sync;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import operation.MergeOperation;
import operation.OperationSource;
import view.QuerySpec;

public final class EventQueryTask implements Callable {
    public final SyncTree database;
    public final Tag path;
    public final Path queryPath;
    public final Map values;

    public EventQueryTask(SyncTree syncTree, Tag path, Path query, HashMap values){
        this.database = syncTree;
        this.path = path;
        queryPath = query;
        this.values = values;
    }

    @Override
    public Object call() {
        List events = Collections.emptyList();

        QuerySpec query = database.queryForTag(path);
        if (query!=null){
            Path subscriptionPath = query.path;
            // The merge is applied relative to the query, so a query at /a receiving a write at
            // /a/b/c uses the offset b/c.
            Path offsetPath = Path.getRelative(subscriptionPath, queryPath);
            CompoundWrite data = CompoundWrite.fromPathMerge(values);
            database.persistenceManager.updateServerCache(data,queryPath);
            events = SyncTree.applyTaggedOperation(database,query,new MergeOperation(new OperationSource(2, query.params,true),offsetPath,data));
        }

        return events;
    }
}
