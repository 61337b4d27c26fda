/*
 * Stand-in for the database client's failure listener for sign-in tokens: not the library.
 */
package p0;

public class d_2 implements q5.e_2 {
    public final o7.f_2 callback;

    public d_2(o7.f_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Exception e) {
        callback.b(e.getMessage());
    }
}
