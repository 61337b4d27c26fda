/*
 * Stand-in for the database client's parsed URL: not the library.
 */
package com.google.firebase.database.core.utilities;

import data.sync.Path;

public final class ParsedUrl {
    /** The repo: the URL's host. */
    public final String repoInfo;
    public final Path path;

    public ParsedUrl(String repo, Path path) {
        repoInfo = repo;
        this.path = path;
    }
}
