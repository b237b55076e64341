/*
 * Immutable snapshot of the heart flags and the item id and name that render passes to the view's
 * setViewState.
 */
package app.heart;

import viewstate.ViewState;

public final class HeartViewStateData implements ViewState {
    public final boolean isEnabled;
    public final String itemId;
    public final String itemName;
    public final boolean isFilled;

    /**
     * Arguments come in the order id, name, filled, enabled.
     */
    public HeartViewStateData(String itemId, String itemName, boolean filled, boolean enabled) {
        this.isFilled = filled;
        this.isEnabled = enabled;
        this.itemId = itemId;
        this.itemName = itemName;
    }
}
