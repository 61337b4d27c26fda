package utilities;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import data.sync.Path;
import snapshot.ChildKey;

/**
 * An immutable tree of values keyed by child keys; every change returns a new tree.
 */
public final class ImmutableTree<T> {
    private static final ImmutableTree EMPTY = new ImmutableTree<>(null);

    public final T value;
    private final TreeMap<ChildKey, ImmutableTree<T>> map;
    /** The children in key order. */
    public final Set<Map.Entry<ChildKey, ImmutableTree<T>>> children;

    public ImmutableTree(T value) {
        this(value, new TreeMap<>());
    }

    private ImmutableTree(T value, TreeMap<ChildKey, ImmutableTree<T>> map) {
        this.value = value;
        this.map = map;
        this.children = map.entrySet();
    }

    public boolean isEmpty() {
        return value == null && map.isEmpty();
    }

    /** The child, or the empty tree when absent. */
    public ImmutableTree<T> getChild(ChildKey key) {
        ImmutableTree<T> child = map.get(key);
        return child == null ? EMPTY : child;
    }

    /** A copy with the child set; an empty child is pruned. */
    public ImmutableTree<T> setChild(ChildKey key, ImmutableTree<T> child) {
        TreeMap<ChildKey, ImmutableTree<T>> updated = new TreeMap<>(map);
        if (child.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return new ImmutableTree<>(value, updated);
    }

    public ImmutableTree<T> subtree(Path path) {
        return path.isEmpty() ? this : getChild(path.getFront()).subtree(path.popFront());
    }

    public T get(Path path) {
        return subtree(path).value;
    }

    public ImmutableTree<T> set(Path path, T value) {
        if (path.isEmpty()) {
            return new ImmutableTree<>(value, map);
        }
        ChildKey front = path.getFront();
        return setChild(front, getChild(front).set(path.popFront(), value));
    }

    /** Removes the value at path only; descendants stay. */
    public ImmutableTree<T> remove(Path path) {
        return set(path, null);
    }

    /** Visits every value, parents before children, with its path below rel. */
    public <R> R fold(Path rel, TreeVisitor<? super T, R> visitor, R accum) {
        if (value != null) {
            accum = visitor.visit(rel, value, accum);
        }
        for (Map.Entry<ChildKey, ImmutableTree<T>> entry : children) {
            accum = entry.getValue().fold(rel.child(entry.getKey()), visitor, accum);
        }
        return accum;
    }

    public interface TreeVisitor<T, R> {
        R visit(Path relativePath, T value, R accum);
    }
}
