/*
 * Immutable event for one registration. QueryView fills the type, snapshot and child key for
 * change events and leaves the error null. For cancellation it sets only the registration and the
 * error.
 */
package view;

import data.sync.EventRegistration;
import error.DatabaseError;
import snapshot.ChildKey;
import snapshot.IndexedNode;

/**
 * An event for one registration; a cancel event has an error and no type.
 */
public final class Event {
    public enum EventType { CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE }

    public final EventType eventType;
    public final EventRegistration registration;
    /**
     * For VALUE events this is the whole new event cache; for child events it is the child's own
     * node.
     */
    public final IndexedNode snapshot;
    public final ChildKey childKey;
    public final DatabaseError error;

    public Event(EventType eventType, EventRegistration registration, IndexedNode snapshot, ChildKey childKey, DatabaseError error) {
        this.eventType = eventType;
        this.registration = registration;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.error = error;
    }
}
