/*
 * Stand-in for the database client's get-token callback: not the library.
 */
package o7;

import data.sync.o0_2;

public interface f_2 extends o0_2.a_2 {
    void b(String error);
}
