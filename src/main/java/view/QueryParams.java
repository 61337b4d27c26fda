/*
 * Value type holding a query's ordering index and child limit. Equality and hashing use both
 * fields, so equal parameters can key hash maps.
 */
package view;

import java.util.Objects;

import snapshot.Index;

public final class QueryParams {
    /**
     * The key index with limit 0, the combination that QuerySpec.isDefault recognizes.
     */
    public static final QueryParams DEFAULT = new QueryParams(Index.KEY, 0);

    public final Index index;
    /** The most children the query asks for; 0 asks for all. */
    public final int limit;

    public QueryParams(Index index, int limit) {
        this.index = index;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryParams && index == ((QueryParams) o).index && limit == ((QueryParams) o).limit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, limit);
    }
}
