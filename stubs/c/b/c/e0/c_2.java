// Stand-in for com.google.gson.stream.JsonWriter (shrunk name c.b.c.e0.c_2): wraps gson's writer; e indent, f separator, i serializeNulls.
package c.b.c.e0;

import com.google.gson.FormattingStyle;
import com.google.gson.stream.JsonWriter;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

public class c_2 implements Closeable {
    public String e = "";
    public String f = ":";
    public boolean i = true;
    private final JsonWriter a;

    public c_2(Writer out) {
        this.a = new JsonWriter(out);
    }

    /** gson's writer with the current settings. */
    public JsonWriter w() {
        a.setFormattingStyle(FormattingStyle.COMPACT.withNewline(e.isEmpty() ? "" : "\n").withIndent(e)
                .withSpaceAfterSeparators(f.endsWith(" ")));
        a.setSerializeNulls(i);
        return a;
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
