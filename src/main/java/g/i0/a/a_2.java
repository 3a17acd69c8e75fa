package g.i0.a;

import c.b.c.z;

import d.g0;

import g.d0;
import g.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class a_2 extends j.a_2 {

  public final c.b.c.j a;

  public a_2(c.b.c.j gson) {
    this.a = gson;
  }

  @Override
  public j<?, d.d0> a(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, d0 retrofit) {
    // Both converters get the adapter for the declared type from the same gson instance.
    z<?> adapter = a.b(new c.b.c.d0.a_2<>(type));
    // The gson instance is passed on so its settings apply when the body is written.
    return new b_2<>(a, adapter);
  }

  @Override
  public j<g0, ?> b(Type type, Annotation[] annotations,
      d0 retrofit) {
    z<?> adapter = a.b(new c.b.c.d0.a_2<>(type));
    return new c_2<>(a, adapter);
  }
}
