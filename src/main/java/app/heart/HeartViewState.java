package app.heart;

/**
 * Read-only access to a heart's filled and enabled flags and its item id and name.
 */
public interface HeartViewState {
    boolean isFilled();
    boolean isEnabled();
    String getItemId();
    String getItemName();
}
