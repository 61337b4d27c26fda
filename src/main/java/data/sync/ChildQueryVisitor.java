package data.sync;

import java.util.Collections;

import utilities.ImmutableTree;
import view.QueryView;

/**
 * Stops the listens of the sync points below the root of the fold, which a complete listen there
 * now covers.
 */
public final class ChildQueryVisitor implements ImmutableTree.TreeVisitor {
    public final SyncTree syncTree;

    public ChildQueryVisitor(SyncTree syncTree) {
        this.syncTree = syncTree;
    }

    @Override
    public Object visit(Path relativePath, Object value, Object accum) {
        SyncPoint syncPoint = (SyncPoint) value;
        if (!relativePath.isEmpty()) {
            QueryView complete = syncPoint.completeView();
            for (QueryView view : complete != null ? Collections.singletonList(complete) : syncPoint.views.values()) {
                syncTree.listenProvider.stopListening(SyncTree.queryForListening(view.query));
            }
        }
        return accum;
    }
}
