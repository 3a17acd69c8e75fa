// Stand-in for okhttp3.MediaType (shrunk name d.v): a content type and its charset parameter.
package d;

public final class v {
    public final String c_4;

    private v(String charset) {
        this.c_4 = charset;
    }

    /** parse: "type/subtype; charset=..." (charset null when absent). */
    public static v b(String contentType) {
        String[] parts = contentType.split(";");
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new v(charset);
    }
}
