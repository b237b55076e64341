package results;

/**
 * Callbacks of fragment results.
 */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /**
     * Marker of listeners that take a fragment's result (they receive it as a
     * FragmentResultListener); it declares no members.
     */
    public interface Listener {
    }
}
