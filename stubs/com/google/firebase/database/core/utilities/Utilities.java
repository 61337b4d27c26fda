/*
 * Stand-in for the database client's URL parser: not the library.
 */
package com.google.firebase.database.core.utilities;

import java.net.URI;

import data.sync.Path;

public final class Utilities {
    public static ParsedUrl parseUrl(String url) {
        URI uri = URI.create(url);
        return new ParsedUrl(uri.getHost(), new Path(uri.getPath()));
    }
}
