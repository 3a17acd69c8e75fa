// Stand-in for com.google.gson.Gson (shrunk name c.b.c.j): hands on to a real Gson whose field names follow c.b.c.b0.b_2.
package c.b.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

public final class j {
    /** serializeNulls, generateNonExecutableJson, prettyPrinting, lenient: the converters apply them. */
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;

    private final Gson a = new GsonBuilder().setFieldNamingStrategy(field -> {
        c.b.c.b0.b_2 name = field.getAnnotation(c.b.c.b0.b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** getAdapter */
    @SuppressWarnings("unchecked")
    public <T> z<T> b(c.b.c.d0.a_2<T> type) {
        TypeAdapter<T> adapter = (TypeAdapter<T>) a.getAdapter(TypeToken.get(type.a));
        return new z<T>() {
            @Override
            public T a(c.b.c.e0.a_2 in) {
                try {
                    return adapter.read(in.r());
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }

            @Override
            public void b(c.b.c.e0.c_2 out, T value) throws IOException {
                adapter.write(out.w(), value);
            }
        };
    }
}
