package data.sync;

/**
 * The number a filtered query is known by in server messages.
 */
public final class Tag {
    public final long tagNumber;

    public Tag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && tagNumber == ((Tag) o).tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }
}
