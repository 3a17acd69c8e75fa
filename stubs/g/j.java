// Stand-in for retrofit2.Converter (shrunk name g.j) and its Factory (j.a_2).
package g;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface j<F, T> {
    T a(F value) throws IOException;

    abstract class a_2 {
        /** requestBodyConverter: null when this factory can't write the type. */
        public j<?, d.d0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0 retrofit) {
            return null;
        }

        /** responseBodyConverter: null when this factory can't read the type. */
        public j<d.g0, ?> b(Type type, Annotation[] annotations, d0 retrofit) {
            return null;
        }
    }
}
