/*
 * Stand-in for the app-check service's token result: not the library.
 */
package com.google.firebase.appcheck;

public interface AppCheckTokenResult {
}
