package data.sync;

/**
 * The pending user writes. This client makes no writes of its own, so the tree stays empty.
 */
public final class WriteTree {
}
