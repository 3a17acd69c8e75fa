// Stand-in for retrofit2.Response (shrunk name g.c0): the converted body, null for a non-2xx answer.
package g;

public final class c0<T> {
    public final T b;

    public c0(T body) {
        this.b = body;
    }
}
