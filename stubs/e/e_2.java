// Stand-in for okio.Buffer's outputStream() (shrunk name e.e_2): writes into an e.f_2.
package e;

import java.io.OutputStream;

public final class e_2 extends OutputStream {
    private final f_2 a;

    public e_2(f_2 buffer) {
        this.a = buffer;
    }

    @Override
    public void write(int b) {
        a.a.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        a.a.write(b, off, len);
    }
}
