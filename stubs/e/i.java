// Stand-in for okio.ByteString (name e.i chosen here; the code never names it): a run of bytes.
package e;

public final class i {
    public final byte[] a;

    public i(byte[] bytes) {
        this.a = bytes;
    }
}
