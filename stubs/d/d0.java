// Stand-in for okhttp3.RequestBody (shrunk name d.d0): a body to send.
package d;

public abstract class d0 {
}
