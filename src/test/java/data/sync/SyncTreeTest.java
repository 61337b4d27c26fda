/*
 * Exercises SyncTree against an in-memory persistence manager and a listen provider that records
 * each start and stop as a string in listens. Comparing those strings in order shows which server
 * listens were opened and closed. Registrations are added and removed through
 * ListenerRegistration, and describe reduces the returned events to a string of event types and
 * child keys. The tests also cover tags for filtered queries, tagged merges, cancellation, a
 * complete listen above a filtered one, and CompoundWrite re-rooting.
 */
package data.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import error.DatabaseError;
import persistence.InMemoryPersistenceManager;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.LeafNode;
import snapshot.Node;
import view.Event;
import view.QueryParams;
import view.QuerySpec;

public class SyncTreeTest {
    /**
     * The path that every test's data and queries sit under.
     */
    private static final Path X = new Path("/x");

    /**
     * Entries read "start path:limit tag", with "-" for an untagged listen, or "stop path:limit".
     */
    private final List<String> listens = new ArrayList<>();
    /**
     * Tests set its serverData and completePaths directly before registering, to choose what the
     * tree finds in its cache.
     */
    private final InMemoryPersistenceManager persistence = new InMemoryPersistenceManager();
    private final SyncTree tree = new SyncTree(persistence, new SyncTree.ListenProvider() {
        @Override
        public void startListening(QuerySpec query, Tag tag, SyncTree.ListenContainer hash, SyncTree.ListenContainer onComplete) {
            listens.add("start " + name(query) + " " + (tag == null ? "-" : tag.tagNumber));
        }

        @Override
        public void stopListening(QuerySpec query) {
            listens.add("stop " + name(query));
        }
    });

    private static String name(QuerySpec query) {
        // A default query shows limit 0 here, as in "/x:0".
        return query.path + ":" + query.params.limit;
    }

    private static QuerySpec limited(Path path, int limit) {
        // A key-ordered query at the path that is limited to the given number of children.
        return new QuerySpec(path, new QueryParams(Index.KEY, limit));
    }

    /**
     * Builds a node with two leaf children, for example a=1 and b=2, from the empty node.
     */
    private static Node children(String key, Object value, String key2, Object value2) {
        return EmptyNode.EMPTY.updateImmediateChild(ChildKey.fromString(key), new LeafNode(value))
                .updateImmediateChild(ChildKey.fromString(key2), new LeafNode(value2));
    }

    private static String describe(List<Event> events) {
        StringBuilder sb = new StringBuilder();
        for (Event event : events) {
            // An event gives "TYPE key;", or just "VALUE;" when it has no child key, so two
            // children and a value read "CHILD_ADDED a;CHILD_ADDED b;VALUE;".
            sb.append(event.eventType).append(event.childKey == null ? "" : " " + event.childKey.key).append(';');
        }
        return sb.toString();
    }

    private List<Event> listen(QuerySpec query) {
        return tree.addEventRegistration(new ListenerRegistration(query));
    }

    @Test
    public void registrationOnCompleteCacheGivesChildAddedPerChildThenValue() {
        persistence.serverData = EmptyNode.EMPTY.updateChild(X, children("a", 1, "b", 2));
        // Marking /x complete lets the view be built from the cache, so events are returned as
        // soon as the registration is added.
        persistence.completePaths.add(X);

        // One CHILD_ADDED per cached child in key order, then a single VALUE.
        assertEquals("CHILD_ADDED a;CHILD_ADDED b;VALUE;", describe(listen(QuerySpec.defaultQueryAtPath(X))));
        // A default query still starts a server listen, but an untagged one, shown as "-".
        assertEquals(Collections.singletonList("start /x:0 -"), listens);
        assertTrue(persistence.activeQueries.contains(QuerySpec.defaultQueryAtPath(X)));
    }

    @Test
    public void filteredQueriesGetTagsInBothMapsAndRemovalClearsOnlyTheirOwn() {
        persistence.serverData = EmptyNode.EMPTY.updateChild(X, children("a", 1, "b", 2));
        QuerySpec first = limited(X, 1);
        QuerySpec second = limited(X, 2);
        ListenerRegistration registration = new ListenerRegistration(first);
        tree.addEventRegistration(registration);
        ListenerRegistration secondRegistration = new ListenerRegistration(second);
        tree.addEventRegistration(secondRegistration);

        // Filtered queries get tags from 1 in the order they were registered, and the tree maps
        // them both ways: query to tag and tag to query.
        assertEquals(new Tag(1), tree.tagForQuery(first));
        assertEquals(second, tree.queryForTag(new Tag(2)));
        // Persistence tracks keys a and b for the first query.
        assertEquals(Set.of(ChildKey.fromString("a"), ChildKey.fromString("b")), persistence.trackedKeys.get(first));

        // Removing the first query clears its tag in both maps, stops only its listen and leaves
        // tag 2 in place.
        tree.removeEventRegistration(first, registration, null);
        assertNull(tree.tagForQuery(first));
        assertNull(tree.queryForTag(new Tag(1)));
        assertEquals(new Tag(2), tree.tagForQuery(second));
        assertEquals(List.of("start /x:1 1", "start /x:2 2", "stop /x:1"), listens);

        // Removing through the default query at /x with the second registration leaves no active
        // query in persistence.
        tree.removeEventRegistration(QuerySpec.defaultQueryAtPath(X), secondRegistration, null);
        assertEquals(Collections.emptySet(), persistence.activeQueries);
    }

    @Test
    public void taggedMergeChangesTheViewCacheAndUnknownTagDoesNothing() {
        persistence.serverData = EmptyNode.EMPTY.updateChild(X, children("a", 1, "b", 2));
        persistence.completePaths.add(X);
        // As the first filtered query in this test, this limit-5 query gets tag 1, which the merge
        // below uses.
        QuerySpec query = limited(X, 5);
        listen(query);
        HashMap<Path, Node> merge = new HashMap<>();
        // The empty node deletes a. Writing 3 at b/c turns b from the leaf 2 into an object {c:
        // 3}, which is why b is reported as changed.
        merge.put(new Path("a"), EmptyNode.EMPTY);
        merge.put(new Path("b/c"), new LeafNode(3));

        assertEquals("CHILD_REMOVED a;CHILD_CHANGED b;VALUE;", describe(tree.applyTaggedServerMerge(X, merge, new Tag(1))));
        Map<String, Object> expected = Map.of("b", Map.of("c", 3));
        // The query's event cache now holds {b: {c: 3}}.
        assertEquals(expected, tree.syncPointTree.get(X).viewForQuery(query).viewCache.eventCache.indexedNode.node.getValue(true));
        // The same merge is also written to persisted server data under /x.
        assertEquals(expected, persistence.serverData.getChild(X).getValue(true));

        Node stored = persistence.serverData;
        // No query holds tag 7, so the merge gives no events and the stored node remains the very
        // same object.
        assertEquals(Collections.emptyList(), tree.applyTaggedServerMerge(X, merge, new Tag(7)));
        assertSame(stored, persistence.serverData);
    }

    @Test
    public void removalWithCancelErrorGivesCancelEventsAndStopsNoListen() {
        QuerySpec query = QuerySpec.defaultQueryAtPath(X);
        ListenerRegistration registration = new ListenerRegistration(query);
        tree.addEventRegistration(registration);
        DatabaseError error = new DatabaseError();

        // Removing with an error gives one cancel event that carries both the registration and the
        // error.
        List<Event> cancelled = tree.removeEventRegistration(query, registration, error);
        assertEquals(1, cancelled.size());
        assertSame(registration, cancelled.get(0).registration);
        assertSame(error, cancelled.get(0).error);
        assertTrue(tree.syncPointTree.isEmpty());
        // The sync point tree empties, but the cancel sends no stop, so only the start is
        // recorded.
        assertEquals(Collections.singletonList("start /x:0 -"), listens);

        tree.addEventRegistration(registration);
        // A null registration removes everything at the query and stops its listen, returning no
        // events.
        assertEquals(Collections.emptyList(), tree.removeEventRegistration(query, null, null));
        assertEquals(List.of("start /x:0 -", "start /x:0 -", "stop /x:0"), listens);
        // Removing again when nothing is registered returns an empty list.
        assertEquals(Collections.emptyList(), tree.removeEventRegistration(query, registration, null));
    }

    @Test
    public void completeListenAboveCoversDescendantsUntilItIsRemoved() {
        listen(limited(new Path("/x/y"), 1));
        ListenerRegistration above = new ListenerRegistration(QuerySpec.defaultQueryAtPath(X));
        tree.addEventRegistration(above);
        tree.removeEventRegistration(QuerySpec.defaultQueryAtPath(X), above, null);

        // Trace: /x/y:1 starts with tag 1. The complete listen at /x starts and stops /x/y, which
        // /x now covers. Removing /x restarts /x/y with the same tag 1 before stopping /x.
        assertEquals(List.of("start /x/y:1 1", "start /x:0 -", "stop /x/y:1", "start /x/y:1 1", "stop /x:0"), listens);
    }

    @Test
    public void addWritesReRootsThroughChildVisitorAndGetValueCollectsByPath() {
        HashMap<Path, Node> merge = new HashMap<>();
        merge.put(new Path("a/b"), new LeafNode(1));
        merge.put(new Path("c"), new LeafNode(2));
        CompoundWrite writes = CompoundWrite.fromPathMerge(merge);

        // addWrites puts each relative path under /x, so a/b and c become /x/a/b and /x/c, and
        // getValue keys the values by those full paths.
        assertEquals(Map.of("/x/a/b", 1, "/x/c", 2), CompoundWrite.EMPTY.addWrites(X, writes).getValue());
        // After a leaf 0 written at /x, the writes added under /x/y make the value at "/x" the
        // nested children of y: {a: {b: 1}, c: 2}.
        CompoundWrite nested = CompoundWrite.EMPTY.addWrite(X, new LeafNode(0)).addWrites(new Path("/x/y"), writes);
        assertEquals(Map.of("/x", Map.of("y", Map.of("a", Map.of("b", 1), "c", 2))), nested.getValue());
    }
}
