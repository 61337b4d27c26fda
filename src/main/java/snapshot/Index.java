package snapshot;

/**
 * The order a query sorts children by; children are kept in key order whatever the index.
 */
public final class Index {
    /** By key: the default index. */
    public static final Index KEY = new Index();
}
