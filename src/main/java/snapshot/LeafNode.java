/*
 * A node holding one raw value and no children. Reads of any child give the empty node. Giving the
 * leaf a non-empty child turns it into a branch.
 */
package snapshot;

import java.util.Collections;
import java.util.Iterator;

public final class LeafNode implements Node {
    public final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean isEmpty() {
        // Never empty, even when the stored value is null.
        return false;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return EmptyNode.EMPTY;
    }

    /** A leaf that gets a child becomes a branch holding only that child. */
    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        // For example, a leaf holding 5, updated with child a set to x, becomes a branch {a: x},
        // and 5 is dropped. An empty child leaves the leaf unchanged.
        return child.isEmpty() ? this : EmptyNode.EMPTY.updateImmediateChild(key, child);
    }

    @Override
    public Object getValue(boolean includeHidden) {
        return value;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        // A leaf has no children to iterate.
        return Collections.emptyIterator();
    }
}
