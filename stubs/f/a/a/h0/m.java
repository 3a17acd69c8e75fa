// Stand-in for org.apache.http.message.BasicStatusLine (shrunk name f.a.a.h0.m), also serving as StatusLine: c is the status code.
package f.a.a.h0;

public class m {
    public final int c;

    public m(int statusCode) {
        this.c = statusCode;
    }
}
