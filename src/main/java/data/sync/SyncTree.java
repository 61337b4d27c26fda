package data.sync;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import error.DatabaseError;
import operation.Operation;
import persistence.PersistenceManager;
import snapshot.ChildKey;
import snapshot.Node;
import utilities.ImmutableTree;
import utilities.Utilities;
import view.QuerySpec;
import view.QueryView;

/**
 * The sync points of all locations with listeners, and the tags of their filtered queries.
 */
public final class SyncTree {
    public ImmutableTree<SyncPoint> syncPointTree = new ImmutableTree<>(null);
    public final PersistenceManager persistenceManager;
    public final HashMap<QuerySpec, Tag> queryToTagMap = new HashMap<>();
    public final HashMap<Tag, QuerySpec> tagToQueryMap = new HashMap<>();
    public long nextQueryTag = 1;
    public final WriteTree pendingWriteTree = new WriteTree();
    public final ListenProvider listenProvider;

    public SyncTree(PersistenceManager persistenceManager, ListenProvider listenProvider) {
        this.persistenceManager = persistenceManager;
        this.listenProvider = listenProvider;
    }

    /** Registers a listener and returns its initial events. */
    public List addEventRegistration(EventRegistration registration) {
        return (List) new ApplyWriteTask(this, registration).call();
    }

    /** Removes one registration, or all at the query's location when it is null. */
    public List removeEventRegistration(QuerySpec query, ListenerRegistration registration, DatabaseError cancelError) {
        return (List) new RemoveListenerTask(this, query, registration, cancelError).call();
    }

    /** Applies a server merge for a tagged query; the map's paths are relative to path. */
    public List applyTaggedServerMerge(Path path, HashMap<Path, Node> changedChildren, Tag tag) {
        return (List) new EventQueryTask(this, tag, path, changedChildren).call();
    }

    public Tag tagForQuery(QuerySpec query) {
        return queryToTagMap.get(query);
    }

    public QuerySpec queryForTag(Tag tag) {
        return tagToQueryMap.get(tag);
    }

    /** A query that loads all data is listened to as the default query at its path. */
    public static QuerySpec queryForListening(QuerySpec query) {
        return query.loadsAllData() && !query.isDefault() ? QuerySpec.defaultQueryAtPath(query.path) : query;
    }

    public static void collectDistinctViewsForSubTree(ImmutableTree<SyncPoint> tree, List<QueryView> views) {
        SyncPoint syncPoint = tree.value;
        if (syncPoint != null && syncPoint.hasCompleteView()) {
            views.add(syncPoint.completeView());
            return;
        }
        if (syncPoint != null) {
            views.addAll(syncPoint.views.values());
        }
        for (Map.Entry<ChildKey, ImmutableTree<SyncPoint>> entry : tree.children) {
            collectDistinctViewsForSubTree(entry.getValue(), views);
        }
    }

    public static List applyTaggedOperation(SyncTree syncTree, QuerySpec query, Operation operation) {
        SyncPoint syncPoint = syncTree.syncPointTree.get(query.path);
        Utilities.assertWithMessage("Missing sync point for query tag that we're tracking", syncPoint != null);
        return syncPoint.views.get(query.params).applyOperation(operation);
    }

    public interface ListenProvider {
        void startListening(QuerySpec query, Tag tag, ListenContainer hashProvider, ListenContainer onComplete);

        void stopListening(QuerySpec query);
    }

    /** What a listen is started for: the tag of a view's query. */
    public final class ListenContainer {
        public final Tag tag;

        public ListenContainer(QueryView view) {
            this.tag = tagForQuery(view.query);
        }
    }
}
