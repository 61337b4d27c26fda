/*
 * Holds one query's event and server caches together with its listening registrations, and turns
 * operations into events. applyOperation applies an operation to both caches and replaces
 * viewCache. It then diffs the event cache's old and new children into Change records and passes
 * them to eventsForChanges, which fans each change out to every registration.
 * removeEventRegistration drops registrations and produces cancel events when an error is
 * supplied.
 */
package view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import data.sync.EventRegistration;
import error.DatabaseError;
import operation.Operation;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;

/**
 * The caches of one query at one location and the registrations that listen to it.
 */
public final class QueryView {
    public final QuerySpec query;
    /**
     * Not final: applyOperation swaps in a new ViewCache on each call, so callers must re-read
     * this field after applying.
     */
    public ViewCache viewCache;
    public final List<EventRegistration> eventRegistrations = new ArrayList<>();

    public QueryView(QuerySpec query, ViewCache viewCache) {
        this.query = query;
        this.viewCache = viewCache;
    }

    /** The events of the changes for the registration, or for every registration when it is null. */
    public ArrayList<Event> eventsForChanges(List<Change> changes, IndexedNode eventCache, EventRegistration registration) {
        ArrayList<Event> events = new ArrayList<>();
        // Events are grouped by registration. With registrations A and B and changes c1 and c2,
        // the result is A:c1, A:c2, B:c1, B:c2.
        for (EventRegistration target : registration == null ? eventRegistrations : Collections.singletonList(registration)) {
            for (Change change : changes) {
                events.add(new Event(change.eventType, target, change.indexedNode, change.childKey, null));
            }
        }
        return events;
    }

    /** Removes the registration, or all when it is null; with an error, returns their cancel events. */
    public List<Event> removeEventRegistration(EventRegistration registration, DatabaseError cancelError) {
        ArrayList<Event> events = new ArrayList<>();
        // An explicit iterator lets matches be removed during the walk without a
        // ConcurrentModificationException.
        for (Iterator<EventRegistration> it = eventRegistrations.iterator(); it.hasNext(); ) {
            EventRegistration existing = it.next();
            // Matching is by identity, so an equal but distinct registration object stays
            // registered.
            if (registration == null || existing == registration) {
                it.remove();
                if (cancelError != null) {
                    events.add(new Event(null, existing, null, null, cancelError));
                }
            }
        }
        return events;
    }

    /** Applies the operation to both caches and returns the child events, then VALUE when complete. */
    public List<Event> applyOperation(Operation operation) {
        CacheNode eventCache = viewCache.eventCache;
        CacheNode serverCache = viewCache.serverCache;
        Node before = eventCache.indexedNode.node;
        // The operation is applied separately to the event node and the server node. before is
        // kept because the child diff below compares against it.
        Node after = operation.applyTo(before);
        CacheNode newEventCache = new CacheNode(new IndexedNode(after, query.params.index), eventCache.fullyInitialized, eventCache.filtered);
        Node server = operation.applyTo(serverCache.indexedNode.node);
        // Both rebuilt nodes are re-indexed with the query's index, and each cache keeps its
        // previous fullyInitialized and filtered flags.
        viewCache = new ViewCache(newEventCache, new CacheNode(new IndexedNode(server, query.params.index), serverCache.fullyInitialized, serverCache.filtered), 0);

        ArrayList<Change> changes = new ArrayList<>();
        // First pass: children present before but absent after become CHILD_REMOVED, so removals
        // come ahead of additions and changes in the list.
        for (NamedNode child : before) {
            if (!after.hasChild(child.name)) {
                changes.add(new Change(Event.EventType.CHILD_REMOVED, IndexedNode.from(child.node), child.name, null));
            }
        }
        for (NamedNode child : after) {
            Node old = before.getImmediateChild(child.name);
            // If the child in before is empty, the change is CHILD_ADDED. Otherwise the values are
            // compared with getValue(true): a difference gives CHILD_CHANGED, and equal values add
            // nothing.
            if (old.isEmpty() || !Objects.equals(old.getValue(true), child.node.getValue(true))) {
                Event.EventType type = old.isEmpty() ? Event.EventType.CHILD_ADDED : Event.EventType.CHILD_CHANGED;
                changes.add(new Change(type, IndexedNode.from(child.node), child.name, null));
            }
        }
        // VALUE is appended last, and only when the event cache is fully initialized; it carries
        // the whole new cache.
        if (newEventCache.fullyInitialized) {
            changes.add(new Change(Event.EventType.VALUE, newEventCache.indexedNode, null, null));
        }
        return eventsForChanges(changes, newEventCache.indexedNode, null);
    }
}
