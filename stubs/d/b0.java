// Stand-in for okhttp3.RequestBody.create(MediaType, ByteString) (shrunk name d.b0): a body of fixed bytes.
package d;

public final class b0 extends d0 {
    public final v a;
    public final e.i b;

    public b0(v contentType, e.i content) {
        this.a = contentType;
        this.b = content;
    }
}
