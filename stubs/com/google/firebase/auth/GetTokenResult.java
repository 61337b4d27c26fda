/*
 * Stand-in for the sign-in service's token result: not the library.
 */
package com.google.firebase.auth;

public interface GetTokenResult {
    String getToken();
}
