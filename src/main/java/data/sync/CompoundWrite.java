package data.sync;

import java.util.HashMap;
import java.util.Map;

import snapshot.ChildKey;
import snapshot.Node;
import utilities.ImmutableTree;

/**
 * Writes at several paths. A write below an earlier one goes into that write's node.
 */
public final class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite(new ImmutableTree<>(null));

    public final ImmutableTree<Node> writeTree;

    private CompoundWrite(ImmutableTree<Node> writeTree) {
        this.writeTree = writeTree;
    }

    public static CompoundWrite fromPathMerge(Map<Path, Node> merge) {
        CompoundWrite write = EMPTY;
        for (Map.Entry<Path, Node> entry : merge.entrySet()) {
            write = write.addWrite(entry.getKey(), entry.getValue());
        }
        return write;
    }

    public CompoundWrite addWrite(Path path, Node node) {
        return new CompoundWrite(add(writeTree, path, node));
    }

    private static ImmutableTree<Node> add(ImmutableTree<Node> tree, Path path, Node node) {
        if (tree.value != null) {
            return new ImmutableTree<>(tree.value.updateChild(path, node));
        }
        if (path.isEmpty()) {
            return new ImmutableTree<>(node);
        }
        ChildKey front = path.getFront();
        return tree.setChild(front, add(tree.getChild(front), path.popFront(), node));
    }

    /** This write with the given writes added below path. */
    public CompoundWrite addWrites(Path path, CompoundWrite writes) {
        return (CompoundWrite) writes.writeTree.fold(Path.EMPTY, new ChildVisitor(path), this);
    }

    /** The node with these writes applied. */
    public Node apply(Node node) {
        return writeTree.fold(Path.EMPTY, (path, write, accum) -> accum.updateChild(path, write), node);
    }

    /** The value of each write keyed by its path, e.g. {"/a/b": 1}. */
    public Map<String, Object> getValue() {
        HashMap<String, Object> values = new HashMap<>();
        writeTree.fold(Path.EMPTY, new MapCollector(values), null);
        return values;
    }
}
