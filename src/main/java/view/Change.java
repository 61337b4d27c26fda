/*
 * Immutable record of one computed change: its event type, the affected node, the child key and
 * prevName. QueryView turns each change into one Event per registration.
 */
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class Change {
    public final Event.EventType eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;
    public final ChildKey prevName;

    public Change(Event.EventType eventType, IndexedNode indexedNode, ChildKey childKey, ChildKey prevName) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.prevName = prevName;
    }
}
