// Stand-in for retrofit2.Call (shrunk name g.b_2): one HTTP call of a service method.
package g;

public interface b_2<T> {
    /** enqueue: runs the call off the main thread and reports to the callback on the main thread. */
    void u(d_2<T> callback);
}
