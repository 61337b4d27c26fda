/*
 * Tree visitor that puts each visited node's value, with hidden data included, into the given map
 * keyed by the node's path string. It returns null, so the accumulator carries nothing.
 */
package data.sync;

import java.util.HashMap;
import java.util.Map;

import snapshot.Node;
import utilities.ImmutableTree;

public final class MapCollector implements ImmutableTree.TreeVisitor {
    public final Map results;
    public final boolean includeHidden;

    public MapCollector(HashMap results) {
        this.results = results;
        this.includeHidden = true;
    }

    @Override
    public Object visit(Path path, Object value, Object accum) {
        Node node = (Node) value;
        Void voidAccum = (Void) accum;
        String key = path.asString();
        Object nodeValue = node.getValue(includeHidden);
        results.put(key, nodeValue);
        return null;
    }
}
