/*
 * Stand-in for the database client's get-token callback: not the library.
 */
package o7;

import data.sync.TokenProvider;

public interface f_2 extends TokenProvider.GetTokenCompletionListener {
    void onError(String error);
}
