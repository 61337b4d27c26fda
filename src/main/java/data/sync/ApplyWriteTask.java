/*
 * Adds an event registration for a query to the sync tree and returns its initial events. It walks
 * the sync points from the root down to the query path to find a complete server cache and to see
 * whether a complete view already covers the path. It then creates the sync point if it is missing
 * and builds a server cache from that, from persisted data, or from children. A new filtered query
 * gets a tag, and the view is created or reused before the registration is added and CHILD_ADDED
 * and VALUE changes are built from the current data. A new view that nothing covers also starts a
 * server listen.
 */
package data.sync;

import com.google.android.gms.internal.ads.dj0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

import persistence.PersistenceManager;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;
import utilities.ImmutableTree;
import utilities.Utilities;
import view.CacheNode;
import view.Change;
import view.Event;
import view.QueryParams;
import view.QuerySpec;
import view.QueryView;
import view.ViewCache;

public final class ApplyWriteTask implements Callable {
    public final SyncTree syncTree;
    public final EventRegistration request;

    public ApplyWriteTask(SyncTree syncTree,EventRegistration request){
        this.syncTree = syncTree;
        this.request = request;
    }

    @Override
    public Object call() {

        QuerySpec query = request.getQuerySpec();
        Path path = query.path;

        ImmutableTree<SyncPoint> tree = syncTree.syncPointTree;

        Node serverCache = null;
        boolean foundAncestorDefaultView = false;
        Path relativePath = path;
        // At each level, the first sync point that has a complete server cache for the remaining
        // relative path supplies serverCache, and deeper levels do not replace it. Any level with
        // a complete view sets foundAncestorDefaultView. For example, for /a/b with a complete
        // cache at the root, the root's cache at a/b is used.
        while (!tree.isEmpty()) {
            SyncPoint info = tree.value;
            if (info != null) {
                if (serverCache == null) {
                    serverCache = info.getCompleteServerCache(relativePath);
                }
                foundAncestorDefaultView = foundAncestorDefaultView || info.hasCompleteView();
            }

            // The relative path shrinks by one key per level. At the query's own level it is
            // empty, so the walk then steps to the child named by the empty string.
            ChildKey next = relativePath.isEmpty() ? ChildKey.fromString("") : relativePath.getFront();
            tree = tree.getChild(next);
            relativePath = relativePath.popFront();
        }

        // A missing sync point is created and stored at the path, because the view will be added
        // to it below. An existing one can still supply the cache and the complete-view flag.
        SyncPoint currentInfo = syncTree.syncPointTree.get(path);
        if (currentInfo == null) {
            PersistenceManager persistenceManager = syncTree.persistenceManager;
            currentInfo = new SyncPoint(persistenceManager);
            syncTree.syncPointTree = syncTree.syncPointTree.set(path, currentInfo);
        } else {
            foundAncestorDefaultView = foundAncestorDefaultView || currentInfo.hasCompleteView();
            if (serverCache == null) {
                serverCache = currentInfo.getCompleteServerCache(Path.EMPTY);
            }
        }

        // The query is marked active in persistence before its persisted server cache is read
        // below.
        syncTree.persistenceManager.setQueryActive(query);
        CacheNode viewCacheAccum;
        // A complete cache from an ancestor or from this point is re-indexed with the query's
        // index and marked fully initialized.
        if (serverCache != null) {
            Index index = query.params.index;
            IndexedNode serverNode = new IndexedNode(serverCache, index);
            viewCacheAccum = new CacheNode(serverNode,true, false);
        } else {
            // Without a complete cache, persisted data is used. If that data is incomplete, a
            // cache is assembled from each immediate child sync point's complete cache, then
            // filled with persisted children not already present, and the result is marked not
            // fully initialized.
            viewCacheAccum = syncTree.persistenceManager.serverCache(query);
            if (!viewCacheAccum.fullyInitialized) {
                Node serverCacheNode = EmptyNode.EMPTY;
                for (Map.Entry<ChildKey, ImmutableTree<SyncPoint>> entry : syncTree.syncPointTree.subtree(path).children) {
                    SyncPoint child = entry.getValue().value;
                    if (child != null) {
                        Node childServerCache = child.getCompleteServerCache(Path.EMPTY);
                        if (childServerCache != null) {
                            serverCacheNode = serverCacheNode.updateImmediateChild(entry.getKey(), childServerCache);
                        }
                    }
                }
                // A child that a child sync point already supplied keeps that value, and the
                // persisted child of the same name is skipped.
                for (NamedNode child : viewCacheAccum.indexedNode.node) {
                    if (!serverCacheNode.hasChild(child.name)) {
                        serverCacheNode = serverCacheNode.updateImmediateChild(child.name, child.node);
                    }
                }
                Index index = query.params.index;
                IndexedNode serverNode = new IndexedNode(serverCacheNode, index);
                viewCacheAccum = new CacheNode(serverNode,false, false);
            }
        }

        boolean viewAlreadyExists = currentInfo.viewForQuery(query) != null;
        // Only a new view for a query that does not load all data gets a tag. Tags come from a
        // counter, so a nextQueryTag of 5 yields tag 5 and leaves the counter at 6. The tag is
        // stored in both directions, and the assertion requires that no tag exists yet.
        if (!viewAlreadyExists && !query.loadsAllData()) {
            HashMap queriesKeyed = syncTree.queryToTagMap;
            Utilities.assertWithMessage("View does not exist but we have a tag", !queriesKeyed.containsKey(query));
            long queryTag = syncTree.nextQueryTag;
            syncTree.nextQueryTag = queryTag + 1;
            Tag queryKey = new Tag(queryTag);
            queriesKeyed.put(query, queryKey);
            syncTree.tagToQueryMap.put(queryKey, query);
        }

        WriteTree writeTree = syncTree.pendingWriteTree;
        // Built from the path and the pending write tree, this operation computes the new view's
        // event cache from the server cache below.
        dj0 operation = new dj0(path, 8, writeTree);
        QuerySpec querySpec = request.getQuerySpec();
        HashMap views = currentInfo.views;
        QueryParams params = querySpec.params;
        QueryView queryView = (QueryView) views.get(querySpec.params);
        if (queryView == null) {
            boolean hiddenCache = viewCacheAccum.fullyInitialized;
            IndexedNode serverCache2 = viewCacheAccum.indexedNode;
            // The complete event cache is attempted only when the server cache is fully
            // initialized, and null is passed otherwise. If it returns null, children are computed
            // over the server node, or EMPTY if that node is null, and the event cache is marked
            // incomplete.
            Node serverNode = operation.calcCompleteEventCache(hiddenCache ? serverCache2.node : null);
            boolean serverCacheComplete;
            if (serverNode != null) {
                serverCacheComplete = true;
            } else {
                serverNode = serverCache2.node;
                serverNode = operation.calcCompleteEventChildren((serverNode == null ? EmptyNode.EMPTY : serverNode));
                serverCacheComplete = false;
            }
            Index index = params.index;
            IndexedNode serverNode2 = new IndexedNode(serverNode, index);
            CacheNode eventCache = new CacheNode(serverNode2, serverCacheComplete, false);
            ViewCache newViewCache = new ViewCache(eventCache, viewCacheAccum, 0);
            queryView = new QueryView(querySpec, newViewCache);
        }

        // For filtered queries, persistence records exactly the child keys currently in the view's
        // event cache as the tracked keys.
        if (!querySpec.loadsAllData()) {
            HashSet<ChildKey> queryKeys = new HashSet<>();
            for (NamedNode child : queryView.viewCache.eventCache.indexedNode.node) {
                queryKeys.add(child.name);
            }
            currentInfo.persistenceManager.setTrackedQueryKeys(querySpec, queryKeys);
        }

        if (!views.containsKey(params)) {
            views.put(params, queryView);
        }
        views.put(params, queryView);
        // The registration is added only after the view is stored in the sync point's map, so the
        // view found by viewForQuery below already holds it.
        queryView.eventRegistrations.add(request);

        CacheNode queryCache = queryView.viewCache.eventCache;
        ArrayList<Change> viewChanges = new ArrayList<>();
        // Initial events come from one CHILD_ADDED per child in the event cache and a VALUE change
        // only when that cache is fully initialized, so a partial cache produces no value event
        // yet.
        for (NamedNode child : queryCache.indexedNode.node) {
            ChildKey key = child.name;
            IndexedNode childSnap = IndexedNode.from(child.node);
            Event.EventType type = Event.EventType.CHILD_ADDED;
            viewChanges.add(new Change(type, childSnap, key, null));
        }
        if (queryCache.fullyInitialized) {
            Event.EventType type = Event.EventType.VALUE;
            viewChanges.add(new Change(type, queryCache.indexedNode, null, null));
        }

        ArrayList events = queryView.eventsForChanges(viewChanges, queryCache.indexedNode, request);
        // A server listen starts only for a newly created view with no complete view at or above
        // the path. tagForQuery gives null for queries that load all data.
        if (!viewAlreadyExists && !foundAncestorDefaultView) {
            QueryView view = currentInfo.viewForQuery(query);
            Tag queryKey = syncTree.tagForQuery(query);
            SyncTree.ListenContainer viewListener = syncTree.new ListenContainer(view);
            QuerySpec queryPath = SyncTree.queryForListening(query);
            syncTree.listenProvider.startListening(queryPath, queryKey, viewListener, viewListener);
            ImmutableTree<SyncPoint> subtree = syncTree.syncPointTree.subtree(query.path);
            // A tagged query asserts that its sync point has no complete view. An untagged one
            // folds its subtree from the empty path with a ChildQueryVisitor built on the sync
            // tree.
            if (queryKey != null) {
                Utilities.assertWithMessage("If we're adding a query, it shouldn't be shadowed", !subtree.value.hasCompleteView());
            } else {
                subtree.fold(Path.EMPTY, new ChildQueryVisitor(syncTree), null);
            }
        }
        return events;
    }
}
