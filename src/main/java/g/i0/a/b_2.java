package g.i0.a;

import c.b.c.z;

import d.b0;
import d.v;

import e.e_2;

import g.j;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class b_2<T> implements j {
  public static final v c = v.b("application/json; charset=UTF-8");
  public static final Charset d_4 = Charset.forName("UTF-8");

  public final c.b.c.j a;
  public final z<T> b;

  public b_2(c.b.c.j gson, z<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  /**
   * Serialises the value into an in-memory buffer and wraps it as a UTF-8 JSON body.
   */
  @Override public Object a(Object value) {
    try {
      e.f_2 buffer = new e.f_2();
      Writer writer = new OutputStreamWriter(new e_2(buffer), d_4);
      c.b.c.j gson = this.a;
      // When gson.g is set, this prefix goes ahead of the JSON.
      if (gson.g) {
        writer.write(")]}'\n");
      }
      c.b.c.e0.c_2 jsonWriter = new c.b.c.e0.c_2(writer);
      // When gson.h is set, output is indented two spaces with a spaced colon.
      if (gson.h) {
        jsonWriter.e = "  ";
        jsonWriter.f = ": ";
      }
      jsonWriter.i = gson.f;
      b.b(jsonWriter, (T) value);
      // Closing flushes the OutputStreamWriter's pending characters into the buffer, so it must
      // come before the buffer is read.
      jsonWriter.close();
      return new b0(c, buffer.N());
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
