/*
 * Stand-in for the Google Mobile Ads full-screen content callback, under the name the code gives
 * it (no such class is in the fragment library): not the library.
 */
package androidx.fragment.app;

public abstract class s {
    /** Shown. */
    public void d() {
    }

    /** Dismissed. */
    public void e() {
    }

    /** Failed to show. */
    public void h() {
    }

    public void k() {
    }

    public void l() {
    }
}
