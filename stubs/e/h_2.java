// Stand-in for okio.BufferedSource (shrunk name e.h_2): bytes to read.
package e;

import java.io.InputStream;

public interface h_2 {
    /** inputStream */
    InputStream c();
}
