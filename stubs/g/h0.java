// Stand-in for retrofit2.Utils (shrunk name g.h0): the null check.
package g;

public final class h0 {
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
