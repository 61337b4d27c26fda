/*
 * Stand-in for the database's value listener: not the library. No callback of it is called.
 */
package com.google.firebase.database;

public class ValueEventListener {
}
