/*
 * Stand-in for the database client's failure listener for app-check tokens: not the library. It
 * reports the failure to the callback as the sign-in one does.
 */
package k0;

public final class i0_2 extends p0.d_2 {
    public i0_2(o7.f_2 callback) {
        super(callback);
    }
}
