/* Stand-in for the library base class that app.core.DefaultVariant extends: not the library. */
package i7;

public class a_2 {
}
