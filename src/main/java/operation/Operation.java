package operation;

import data.sync.Path;
import snapshot.Node;

/**
 * A change to the data at path, relative to the location it is applied at.
 */
public abstract class Operation {
    public final OperationSource source;
    public final Path path;

    protected Operation(OperationSource source, Path path) {
        this.source = source;
        this.path = path;
    }

    /** The node with this change applied. */
    public abstract Node applyTo(Node node);
}
