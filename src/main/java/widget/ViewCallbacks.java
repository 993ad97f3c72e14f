package widget;

/** Callbacks that views hand on to their owners. */
public final class ViewCallbacks {
    /** Marks a listener that a view calls back. */
    public interface Callback {
    }
}
