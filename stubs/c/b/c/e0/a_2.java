// Stand-in for com.google.gson.stream.JsonReader (shrunk name c.b.c.e0.a_2): wraps gson's reader; c_4 is lenient.
package c.b.c.e0;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class a_2 {
    public boolean c_4;
    private final JsonReader a;

    public a_2(Reader in) {
        this.a = new JsonReader(in);
    }

    /** gson's reader with the current settings. */
    public JsonReader r() {
        a.setStrictness(c_4 ? Strictness.LENIENT : Strictness.LEGACY_STRICT);
        return a;
    }
}
