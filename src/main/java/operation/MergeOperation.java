/*
 * Describes a change that sets several children under one path in a single step.
 */
package operation;

import data.sync.CompoundWrite;
import data.sync.Path;
import snapshot.Node;

/**
 * Sets several children below path at once.
 */
public final class MergeOperation extends Operation {
    public final CompoundWrite children;

    public MergeOperation(OperationSource source, Path path, CompoundWrite children) {
        super(source, path);
        this.children = children;
    }

    @Override
    public Node applyTo(Node node) {
        // Adds the children at this operation's path to an empty CompoundWrite, then applies that
        // write to node. The result is the changed copy; node itself is left as it was.
        return CompoundWrite.EMPTY.addWrites(path, children).apply(node);
    }
}
