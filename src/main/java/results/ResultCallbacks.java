package results;

/**
 * Callback types for results that one screen hands back to another.
 */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /**
     * Marker for a listener of such results (SellerOrderResultListener takes them as fragment
     * results); it declares no members of its own.
     */
    public interface Listener {
    }
}
