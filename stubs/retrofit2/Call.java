// Stand-in for retrofit2.Call: one HTTP call of a service method.
package retrofit2;

public interface Call<T> {
    /** Runs the call off the main thread and reports to the callback on the main thread. */
    void enqueue(Callback<T> callback);
}
