// Stand-in for okio.Buffer (shrunk name e.f_2): bytes in memory, written through e.e_2, read as a stream or ByteString.
package e;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class f_2 implements h_2 {
    final ByteArrayOutputStream a = new ByteArrayOutputStream();

    /** readByteString: takes every byte out of the buffer. */
    public i N() {
        byte[] bytes = a.toByteArray();
        a.reset();
        return new i(bytes);
    }

    @Override
    public InputStream c() {
        return new ByteArrayInputStream(a.toByteArray());
    }
}
