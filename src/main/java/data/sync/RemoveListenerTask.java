/*
 * Removes an event registration for a query from the sync tree and returns the actions from
 * removing it. For a default query the registration is taken off every view at the path, and
 * otherwise only off the matching view. Views left with no registrations are dropped, and the sync
 * point is removed once it has no views. The removed queries are marked inactive, server listens
 * are adjusted to the remaining coverage, and the tag mappings of removed filtered queries are
 * cleared.
 */
package data.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import error.DatabaseError;
import snapshot.ChildKey;
import utilities.ImmutableTree;
import utilities.Utilities;
import view.QueryParams;
import view.QuerySpec;
import view.QueryView;

public final class RemoveListenerTask implements Callable {
    public final SyncTree syncTree;
    public final QuerySpec query;
    public final EventRegistration registration;
    public final DatabaseError cancelError;

    public RemoveListenerTask(SyncTree syncTree,QuerySpec query,ListenerRegistration registration, DatabaseError cancelError){
        this.syncTree = syncTree;
        this.query = query;
        this.registration = registration;
        this.cancelError = cancelError;
    }

    @Override
    public Object call() {
        QuerySpec query = this.query;
        Path path = query.path;
        SyncTree fSyncTree = this.syncTree;
        SyncPoint info = fSyncTree.syncPointTree.get(path);
        ArrayList actions = new ArrayList<>();

        // With no sync point, or with a non-default query and no matching view, nothing changes
        // and an empty list is returned.
        if (info!=null && (query.isDefault() || info.viewForQuery(query)!=null)){
            List<QuerySpec> removingDefaults = new ArrayList<>();
            actions = new ArrayList<>();
            boolean wasComplete = info.hasCompleteView();
            boolean removingDefault = query.isDefault();
            HashMap<QueryParams,QueryView> views = info.views;

            // The entry-set iterator is used so that emptied views can be removed while iterating,
            // without a ConcurrentModificationException.
            if (removingDefault) {
                Iterator<Map.Entry<QueryParams, QueryView>> iterator = views.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<QueryParams, QueryView> entry = iterator.next();
                    QueryView view = entry.getValue();
                    actions.addAll(view.removeEventRegistration(registration, cancelError));
                    if (view.eventRegistrations.isEmpty()) {
                        iterator.remove();
                        QuerySpec fQuery = view.query;
                        // Only filtered queries are collected here. Losing the unfiltered view
                        // shows up through the complete-view check below.
                        if (!fQuery.loadsAllData()) {
                            removingDefaults.add(fQuery);
                        }
                    }
                }
            } else {
                QueryParams params = query.params;
                QueryView view = views.get(params);
                if (view != null) {
                    actions.addAll(view.removeEventRegistration(registration, cancelError));
                    if (view.eventRegistrations.isEmpty()) {
                        views.remove(params);
                        QuerySpec fQuery = view.query;
                        if (!fQuery.loadsAllData()) {
                            removingDefaults.add(fQuery);
                        }
                    }
                }
            }

            // If the point had a complete view before and has none now, the default query at this
            // path counts as removed. For example, removing the last registration of an unfiltered
            // view adds /path's default query.
            boolean covered = wasComplete && !info.hasCompleteView();
            if (covered) {
                removingDefaults.add(QuerySpec.defaultQueryAtPath(query.path));
            }

            // A sync point with no views left is removed from the tree.
            if (views.isEmpty()) {
                syncTree.syncPointTree = syncTree.syncPointTree.remove(path);
            }

            Iterator<QuerySpec> iterator = removingDefaults.iterator();
            while (true) {
                boolean complete = false;
                // Every removed query is marked inactive. complete becomes true if any of them
                // loads all data.
                while (iterator.hasNext()) {
                    QuerySpec removedQuery = iterator.next();
                    syncTree.persistenceManager.setQueryInactive(removedQuery);
                    if (complete || removedQuery.loadsAllData()) {
                        complete = true;
                    }
                }

                // Walks from the root down the path. wasQueriedRaw becomes true once any sync
                // point along it has a complete view, and the walk stops at that level or at an
                // empty subtree.
                ImmutableTree<SyncPoint> node = syncTree.syncPointTree;
                boolean wasQueriedRaw = node.value != null && node.value.hasCompleteView();

                Path.ChildIterator child = new Path.ChildIterator(path);
                while (child.hasNext()) {
                    ChildKey next = (ChildKey) child.next();
                    node = node.getChild(next);
                    wasQueriedRaw = wasQueriedRaw ||
                            (node.value != null && node.value.hasCompleteView());
                    boolean wasQueriedUnfiltered = wasQueriedRaw;
                    if (wasQueriedUnfiltered || node.isEmpty()) {
                        break;
                    }
                }

                SyncTree.ListenProvider eventManager = syncTree.listenProvider;
                // When an unfiltered query was removed and no complete view remains at or above
                // the path, a listen is started for each distinct view in the subtree under the
                // path, using that view's tag.
                if (complete && !wasQueriedRaw) {
                    ImmutableTree<SyncPoint> subtree = syncTree.syncPointTree.subtree(path);
                    if (!subtree.isEmpty()) {
                        ArrayList<QueryView> newViews = new ArrayList<>();
                        SyncTree.collectDistinctViewsForSubTree(subtree, newViews);
                        for (QueryView newView : newViews) {
                            SyncTree.ListenContainer listener = syncTree.new ListenContainer(newView);
                            eventManager.startListening(SyncTree.queryForListening(newView.query), listener.tag, listener, listener);
                        }
                    }
                }

                // Listens are stopped only when nothing covers the path and no cancel error was
                // given. An unfiltered removal stops the listen for the query itself. Otherwise
                // each removed filtered query is stopped, and each must have a tag.
                if (!wasQueriedRaw && !removingDefaults.isEmpty() && cancelError==null) {
                    if (complete) {
                        QuerySpec fakeQuery = SyncTree.queryForListening(query);
                        eventManager.stopListening(fakeQuery);
                    } else {
                        for (QuerySpec removedQuery : removingDefaults) {
                            Utilities.hardAssert(syncTree.tagForQuery(removedQuery) != null);
                            QuerySpec fakeQuery = SyncTree.queryForListening(removedQuery);
                            eventManager.stopListening(fakeQuery);
                        }
                    }
                }

                // Removes the tag mapping in both directions for each removed filtered query, and
                // asserts that the tag exists.
                for (QuerySpec removedQuery : removingDefaults) {
                    if(!removedQuery.loadsAllData()) {
                        Tag tag = syncTree.tagForQuery(removedQuery);
                        Utilities.hardAssert(tag != null);
                        syncTree.queryToTagMap.remove(removedQuery);
                        syncTree.tagToQueryMap.remove(tag);
                    }
                }

                break;
            }
        }

        return actions;
    }
}
