/*
 * Stand-in for the database client's URL parser: not the library.
 */
package r7;

import java.net.URI;

import data.sync.Path;

public final class i_2 {
    public static e d(String url) {
        URI uri = URI.create(url);
        return new e(uri.getHost(), new Path(uri.getPath()));
    }
}
