package operation;

import view.QueryParams;

public final class OperationSource {
    /** 1 for a user write, 2 for data from the server. */
    public final int source;
    public final QueryParams queryParams;
    public final boolean tagged;

    public OperationSource(int source, QueryParams queryParams, boolean tagged) {
        this.source = source;
        this.queryParams = queryParams;
        this.tagged = tagged;
    }
}
