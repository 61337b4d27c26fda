/* Stand-in for the Play services object wrapper: not the library. */
package f5;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
