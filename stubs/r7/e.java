/*
 * Stand-in for the database client's parsed URL: not the library.
 */
package r7;

import data.sync.Path;

public final class e {
    /** The repo: the URL's host. */
    public final String a;
    public final Path b;

    public e(String repo, Path path) {
        a = repo;
        b = path;
    }
}
