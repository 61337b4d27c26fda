/*
 * Wraps one child name. Equality, hashing and ordering all come from the string, so two keys made
 * separately from the same text are interchangeable.
 */
package snapshot;

/**
 * The name of one child; keys compare as strings.
 */
public final class ChildKey implements Comparable<ChildKey> {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    /**
     * Builds a new instance on each call; nothing is interned.
     */
    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain string order, so "10" sorts before "9".
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
