// Stand-in for org.apache.http.HttpResponse (shrunk name f.a.a.n): a() the entity, t() the status line.
package f.a.a;

public interface n {
    l a();

    f.a.a.h0.m t();
}
