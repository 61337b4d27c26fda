package snapshot;

import data.sync.Path;

/**
 * A snapshot of data: a leaf value or a branch of children, iterated in key order.
 */
public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    /** The child, or the empty node when absent. */
    Node getImmediateChild(ChildKey key);

    /** A copy with the child set; an empty child removes it. */
    Node updateImmediateChild(ChildKey key, Node child);

    /** A leaf gives its value, a branch a Map of its children's values, empty gives null. */
    Object getValue(boolean includeHidden);

    default boolean hasChild(ChildKey key) {
        return !getImmediateChild(key).isEmpty();
    }

    default Node getChild(Path path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    default Node updateChild(Path path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey front = path.getFront();
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }
}
