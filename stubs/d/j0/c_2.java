// Stand-in for okhttp3.internal.Util (shrunk name d.j0.c_2): the UTF-8 charset.
package d.j0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    public static final Charset i_2 = StandardCharsets.UTF_8;
}
