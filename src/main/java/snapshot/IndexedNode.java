/*
 * Pairs a node with the index a query orders it by; from uses the key index.
 */
package snapshot;

public final class IndexedNode {
    public final Node node;
    public final Index index;

    public IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node, Index.KEY);
    }
}
