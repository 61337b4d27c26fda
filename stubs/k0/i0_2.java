/*
 * Stand-in for the database client's failure listener for app-check tokens: not the library.
 */
package k0;

public final class i0_2 implements q5.e_2 {
    public final o7.f_2 callback;

    public i0_2(o7.f_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Exception e) {
        callback.b(e.getMessage());
    }
}
