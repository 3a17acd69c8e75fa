// Stand-in for retrofit2.Callback (shrunk name g.d_2): onResponse is b, onFailure is a (no other members).
package g;

public interface d_2<T> {
    void b(b_2<T> call, c0<T> response);

    void a(b_2<T> call, Throwable t);
}
