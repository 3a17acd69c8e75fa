package g.i0.a;

import c.b.c.z;

import d.g0;
import d.v;

import e.h_2;

import g.j;

import java.io.Reader;
import java.nio.charset.Charset;

public final class c_2<T> implements j {
  public final c.b.c.j a;
  public final z<T> b;

  public c_2(c.b.c.j gson, z<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public Object a(Object o) {
    g0 value = (g0) o;
    c.b.c.j gson = this.a;
    Reader reader = value.b;
    // The reader is built once and stored on the body, so later reads reuse it.
    if (reader == null) {
      h_2 source = value.g();
      v contentType = value.f();
      Charset charset = d.j0.c_2.i_2;
      // Use the charset named by the content type when it is a known one
      if (contentType != null) {
        try {
          if (contentType.c_4 != null) {
            charset = Charset.forName(contentType.c_4);
          }
        } catch (IllegalArgumentException ignored) {}
      }
      reader = new g0.a_2(source, charset);
      value.b = reader;
    }
    c.b.c.e0.a_2 jsonReader = new c.b.c.e0.a_2(reader);
    jsonReader.c_4 = gson.i;
    try {
      return b.a(jsonReader);
    } finally {
      // The body is closed whether parsing returns or throws.
      value.close();
    }
  }
}
