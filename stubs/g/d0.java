// Stand-in for retrofit2.Retrofit (shrunk name g.d0): service proxies whose @GET methods make HTTP calls.
package g;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import server.Origin;

public final class d0 {
    public final String a;
    public final List<j.a_2> c;

    d0(String baseUrl, List<j.a_2> factories) {
        this.a = baseUrl;
        this.c = factories;
    }

    /** create: an implementation of the service interface. */
    public <T> T b(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (!method.isAnnotationPresent(http.annotations.d.class)) {
                        throw new IllegalArgumentException("Only @GET methods are supported: " + method);
                    }
                    String url = "";
                    Annotation[][] parameters = method.getParameterAnnotations();
                    for (int i = 0; i < parameters.length; i++) {
                        for (Annotation annotation : parameters[i]) {
                            if (annotation instanceof http.annotations.t) {
                                url = String.valueOf(args[i]);
                            }
                        }
                    }
                    return new Call<>(url, method);
                }));
    }

    private final class Call<T> implements g.b_2<T> {
        private final String url;
        private final Method method;

        Call(String url, Method method) {
            this.url = url;
            this.method = method;
        }

        @Override
        public void u(d_2<T> callback) {
            h0.b(callback, "callback == null");
            Handler main = new Handler(Looper.getMainLooper());
            Thread thread = new Thread(() -> {
                try {
                    c0<T> response = execute();
                    main.post(() -> callback.b(this, response));
                } catch (Throwable thrown) {
                    main.post(() -> callback.a(this, thrown));
                }
            }, "http-call");
            thread.setDaemon(true);
            thread.start();
        }

        @SuppressWarnings("unchecked")
        private c0<T> execute() throws Exception {
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            j<d.g0, ?> converter = null;
            for (int i = 0; converter == null && i < c.size(); i++) {
                converter = c.get(i).b(type, method.getAnnotations(), d0.this);
            }
            if (converter == null) {
                throw new IllegalArgumentException("No converter for " + type);
            }
            HttpURLConnection connection = Origin.open(new URL(new URL(a), url).toString());
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    return new c0<>(null);
                }
                e.f_2 buffer = new e.f_2();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(new e.e_2(buffer));
                }
                String contentType = connection.getContentType();
                d.v mediaType = contentType == null ? null : d.v.b(contentType);
                d.g0 body = new d.g0() {
                    @Override
                    public e.h_2 g() {
                        return buffer;
                    }

                    @Override
                    public d.v f() {
                        return mediaType;
                    }
                };
                return new c0<>((T) converter.a(body));
            } finally {
                connection.disconnect();
            }
        }
    }

    /** Retrofit.Builder: a(baseUrl), the converter factories in c, b() builds. */
    public static final class b_2 {
        private String a;
        public final List<j.a_2> c = new ArrayList<>();

        public b_2 a(String baseUrl) {
            this.a = h0.b(baseUrl, "baseUrl == null");
            return this;
        }

        public d0 b() {
            if (a == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new d0(a, new ArrayList<>(c));
        }
    }
}
