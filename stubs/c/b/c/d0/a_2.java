// Stand-in for com.google.gson.reflect.TypeToken (shrunk name c.b.c.d0.a_2): the type to bind.
package c.b.c.d0;

import java.lang.reflect.Type;

public class a_2<T> {
    public final Type a;

    public a_2(Type type) {
        this.a = type;
    }
}
