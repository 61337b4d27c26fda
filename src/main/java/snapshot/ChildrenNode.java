/*
 * A branch node that stores its children in a key-ordered map and never changes it. Updates copy
 * the map and return a new node. Reading a missing child gives EmptyNode.EMPTY, and setting an
 * empty child deletes the key, so empty children are never stored by updates.
 */
package snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode implements Node {
    /**
     * TreeMap keeps the children in ChildKey order, which is the order iterator yields them in.
     */
    private final TreeMap<ChildKey, Node> children;

    /**
     * Stores the map as given, without copying. Only this package builds instances, and updates
     * always pass a fresh copy.
     */
    ChildrenNode(TreeMap<ChildKey, Node> children) {
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.EMPTY : child;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        // Copies first, so this node and anyone sharing it are never changed.
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        // An empty child removes the key rather than storing an empty entry.
        if (child.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return new ChildrenNode(updated);
    }

    @Override
    public Object getValue(boolean includeHidden) {
        // A branch with no children, such as EmptyNode.EMPTY, has the value null.
        if (children.isEmpty()) {
            return null;
        }
        // A HashMap, so the returned value no longer keeps the children's key order.
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            // Recurses into each child, so nested branches become nested maps and leaves become
            // their raw values.
            values.put(entry.getKey().key, entry.getValue().getValue(includeHidden));
        }
        return values;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        // Builds a list of the children first, so the iterator walks a fixed list rather than the
        // map itself.
        ArrayList<NamedNode> named = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            named.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }
}
