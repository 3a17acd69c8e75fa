// Stand-in for retrofit2.Retrofit: service proxies whose @GET methods make HTTP calls. The real one's
// OkHttp client goes to the host that the code names, which can't be reached from here; this one
// honours stub.server (server.Origin).
package retrofit2;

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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;
import server.Origin;

public final class Retrofit {
    private final String baseUrl;
    private final List<Converter.Factory> converterFactories;

    Retrofit(String baseUrl, List<Converter.Factory> converterFactories) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
    }

    /** An implementation of the service interface. */
    public <T> T create(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (!method.isAnnotationPresent(GET.class)) {
                        throw new IllegalArgumentException("Only @GET methods are supported: " + method);
                    }
                    String url = "";
                    // Only @Url parameters are read; other parameter annotations are ignored, so
                    // their arguments never reach the request.
                    Annotation[][] parameters = method.getParameterAnnotations();
                    for (int i = 0; i < parameters.length; i++) {
                        for (Annotation annotation : parameters[i]) {
                            if (annotation instanceof Url) {
                                url = String.valueOf(args[i]);
                            }
                        }
                    }
                    // A call can be enqueued again in this stub, unlike Retrofit, which throws
                    // IllegalStateException on a second run.
                    return new ServiceCall<>(url, method);
                }));
    }

    private final class ServiceCall<T> implements Call<T> {
        private final String url;
        private final Method method;

        ServiceCall(String url, Method method) {
            this.url = url;
            this.method = method;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            Objects.requireNonNull(callback, "callback == null");
            Handler main = new Handler(Looper.getMainLooper());
            // A new daemon thread per call, where Retrofit uses OkHttp's dispatcher.
            Thread thread = new Thread(() -> {
                try {
                    Response<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Throwable thrown) {
                    main.post(() -> callback.onFailure(this, thrown));
                }
            }, "http-call");
            thread.setDaemon(true);
            thread.start();
        }

        @SuppressWarnings("unchecked")
        private Response<T> execute() throws Exception {
            // Converter lookup runs on the call's thread, so a missing converter reaches
            // onFailure, unlike Retrofit, which throws when the service method is called.
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Converter<ResponseBody, ?> converter = null;
            for (int i = 0; converter == null && i < converterFactories.size(); i++) {
                converter = converterFactories.get(i).responseBodyConverter(type, method.getAnnotations(), Retrofit.this);
            }
            if (converter == null) {
                throw new IllegalArgumentException("No converter for " + type);
            }
            HttpURLConnection connection = Origin.open(new URL(new URL(baseUrl), url).toString());
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    // Status code and error body are dropped; Retrofit's Response keeps code() and
                    // errorBody().
                    return new Response<>(null);
                }
                byte[] bytes;
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readAllBytes();
                }
                String contentType = connection.getContentType();
                MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
                return new Response<>((T) converter.convert(ResponseBody.create(bytes, mediaType)));
            } finally {
                connection.disconnect();
            }
        }
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl == null");
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(Objects.requireNonNull(factory, "factory == null"));
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new Retrofit(baseUrl, new ArrayList<>(converterFactories));
        }
    }
}
