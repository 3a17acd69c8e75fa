// Stand-in for org.apache.http.HttpEntity (name f.a.a.l chosen here; the code never names it): the response body.
package f.a.a;

import java.io.InputStream;

public interface l {
    InputStream getContent();
}
