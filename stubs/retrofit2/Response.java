// Stand-in for retrofit2.Response: the converted body, null for a non-2xx answer.
package retrofit2;

public final class Response<T> {
    private final T body;

    Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
