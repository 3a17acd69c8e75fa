// Stand-in for okhttp3.ResponseBody (shrunk name d.g0) with its BOM-aware reader (g0.a_2).
package d;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class g0 {
    /** The reader made for this body, kept by the converter. */
    public Reader b;

    /** source */
    public abstract e.h_2 g();

    /** contentType, may be null */
    public abstract v f();

    public void close() {
        try {
            if (b != null) {
                b.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** Reads the source in the charset its byte-order mark names, else in the given one. */
    public static final class a_2 extends Reader {
        private final Reader delegate;

        public a_2(e.h_2 source, Charset charset) {
            PushbackInputStream in = new PushbackInputStream(source.c(), 3);
            byte[] bom = new byte[3];
            int n = 0;
            try {
                for (int r; n < 3 && (r = in.read(bom, n, 3 - n)) > 0; ) {
                    n += r;
                }
            } catch (IOException ignored) {
            }
            int skip = 0;
            if (n == 3 && (bom[0] & 0xff) == 0xef && (bom[1] & 0xff) == 0xbb && (bom[2] & 0xff) == 0xbf) {
                charset = StandardCharsets.UTF_8;
                skip = 3;
            } else if (n >= 2 && (bom[0] & 0xff) == 0xfe && (bom[1] & 0xff) == 0xff) {
                charset = StandardCharsets.UTF_16BE;
                skip = 2;
            } else if (n >= 2 && (bom[0] & 0xff) == 0xff && (bom[1] & 0xff) == 0xfe) {
                charset = StandardCharsets.UTF_16LE;
                skip = 2;
            }
            try {
                in.unread(bom, skip, n - skip);
            } catch (IOException ignored) {
            }
            delegate = new InputStreamReader(in, charset);
        }

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            return delegate.read(buffer, offset, length);
        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }
    }
}
