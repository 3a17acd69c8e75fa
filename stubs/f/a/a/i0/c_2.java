// Stand-in for org.apache.http.params.HttpParams (shrunk name f.a.a.i0.c_2): c is setParameter.
package f.a.a.i0;

public interface c_2 {
    void c(String name, Object value);
}
