// Stand-in for com.google.gson.TypeAdapter (shrunk name c.b.c.z): read is a, write is b.
package c.b.c;

import java.io.IOException;

public abstract class z<T> {
    /** read; failures come as unchecked JsonIOException / JsonSyntaxException. */
    public abstract T a(c.b.c.e0.a_2 in);

    public abstract void b(c.b.c.e0.c_2 out, T value) throws IOException;
}
