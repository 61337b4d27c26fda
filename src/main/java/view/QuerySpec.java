/*
 * Pairs a path with query parameters and classifies the query. loadsAllData checks for a zero
 * limit, and isDefault also requires the key index. Equality and hashing cover both the path and
 * the params.
 */
package view;

import java.util.Objects;

import data.sync.Path;
import snapshot.Index;

/**
 * A query: a location and the parameters that filter it.
 */
public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean loadsAllData() {
        return params.limit == 0;
    }

    /**
     * Example: parameters (Index.KEY, 0) make a default query, while (Index.KEY, 10) loads partial
     * data and is not default.
     */
    public boolean isDefault() {
        return loadsAllData() && params.index == Index.KEY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && path.equals(((QuerySpec) o).path) && params.equals(((QuerySpec) o).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
