/*
 * Stand-in for the database client's connection type: not the library.
 */
package com.google.firebase.database.connection;

public interface PersistentConnection {
}
