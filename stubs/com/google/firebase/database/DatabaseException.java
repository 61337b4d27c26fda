/*
 * Stand-in for the database's exception: not the library.
 */
package com.google.firebase.database;

public final class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
