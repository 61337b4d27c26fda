/*
 * Models a location as an immutable list of child keys, parsed by splitting a slash-separated
 * string. The methods child, popFront and getRelative each build a new Path rather than changing
 * one, so paths can be shared freely. Two paths are equal exactly when their key lists are equal.
 * asString turns the list back into text with a leading slash.
 */
package data.sync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import snapshot.ChildKey;

/**
 * A location in the database, such as /a/b.
 */
public final class Path {
    /**
     * The empty string yields no keys, so this is the root, printed as "/".
     */
    public static final Path EMPTY = new Path("");

    private final List<ChildKey> keys;

    /**
     * Keeps the given list as is, so paths from popFront and getRelative are subList views over
     * another path's keys.
     */
    private Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    public Path(String path) {
        keys = new ArrayList<>();
        // Empty segments are skipped, so "/a//b/" and "a/b" give the same two keys.
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(ChildKey.fromString(key));
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey getFront() {
        // Fails with IndexOutOfBoundsException on the empty path; callers check isEmpty first, as
        // Node.getChild does.
        return keys.get(0);
    }

    public Path popFront() {
        // Popping the root returns the root itself.
        return isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    public Path child(Path child) {
        ArrayList<ChildKey> joined = new ArrayList<>(keys);
        joined.addAll(child.keys);
        return new Path(joined);
    }

    public Path child(ChildKey key) {
        return child(new Path(Collections.singletonList(key)));
    }

    public String asString() {
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key.key);
        }
        // With no keys nothing was appended, so the root prints as "/" rather than "".
        return sb.length() == 0 ? "/" : sb.toString();
    }

    @Override
    public String toString() {
        return asString();
    }

    /** The path of to below from, e.g. /a and /a/b/c give b/c. */
    public static Path getRelative(Path from, Path to) {
        int n = from.keys.size();
        // A prefix check on the key lists. For example, from /a (n=1) and to /a/b/c, the first key
        // [a] matches, so the result is the remaining keys [b, c]. For from /x, the prefix does
        // not match and the call throws.
        if (n > to.keys.size() || !to.keys.subList(0, n).equals(from.keys)) {
            throw new IllegalArgumentException(to + " is not contained in " + from);
        }
        return new Path(to.keys.subList(n, to.keys.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    /**
     * Walks the keys from front to back.
     */
    public static class ChildIterator implements Iterator<ChildKey> {
        private final Iterator<ChildKey> keys;

        public ChildIterator(Path path) {
            keys = path.keys.iterator();
        }

        @Override
        public boolean hasNext() {
            return keys.hasNext();
        }

        @Override
        public ChildKey next() {
            return keys.next();
        }
    }
}
