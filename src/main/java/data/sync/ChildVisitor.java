/*
 * Tree visitor that writes each visited node into the accumulated CompoundWrite at the stored base
 * path joined with the visited relative path, and returns the updated write as the next
 * accumulator.
 */
package data.sync;

import snapshot.Node;
import utilities.ImmutableTree;

public final class ChildVisitor implements ImmutableTree.TreeVisitor {
    public final Path path;

    public ChildVisitor(Path path){
        this.path = path;
    }

    @Override
    public Object visit(Path relativePath, Object value,Object accum) {
        Node node = (Node) value;
        return ((CompoundWrite) accum).addWrite(path.child(relativePath), node);
    }
}
