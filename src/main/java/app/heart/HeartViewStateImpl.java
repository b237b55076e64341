/*
 * Immutable HeartViewState whose getters return the values fixed at construction.
 */
package app.heart;

public final class HeartViewStateImpl implements HeartViewState {
    public final boolean isEnabled;
    public final String itemId;
    public final String itemName;
    public final boolean isFilled;

    @Override
    public final boolean isEnabled() { return isEnabled; }
    @Override
    public final String getItemId() { return itemId; }
    @Override
    public final String getItemName() { return itemName; }
    @Override
    public final boolean isFilled() { return isFilled; }

    /**
     * Arguments come in the order id, name, filled, enabled. Swapping the two booleans still
     * compiles but inverts the heart.
     */
    public HeartViewStateImpl(String itemId, String itemName, boolean filled, boolean enabled) {
        this.isFilled = filled;
        this.isEnabled = enabled;
        this.itemId = itemId;
        this.itemName = itemName;
    }

}
