package app.listener;

/**
 * Callback that a list adapter hands row clicks to.
 */
public interface AdapterListener {
}
