package app.buynow.item;

import viewstate.ViewState;

/**
 * Immutable pair of visibility and loading flags for the buy-now button. It is compared by value,
 * so two states with equal flags are equal.
 */
public final class BuyNowState implements ViewState {
    public final boolean visible;
    public final boolean loading;

    public BuyNowState(boolean visible, boolean loading) {
        this.visible = visible;
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyNowState)) {
            return false;
        }
        BuyNowState buyNowState = (BuyNowState) obj;
        if (this.visible != buyNowState.visible) {
            return false;
        }
        return this.loading == buyNowState.loading;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as visible*31 + loading. For example, (true, false) gives
        // 1231*31+1237 = 39398 and (false, true) gives 1237*31+1231 = 39578, and equal states
        // always hash alike.
        return Boolean.hashCode(this.loading) + (Boolean.hashCode(this.visible) * 31);
    }

    @Override
    public final String toString() {
        // The loading field is printed under the label isLoading.
        StringBuilder sb = new StringBuilder("BuyNowState(visible=");
        sb.append(this.visible);
        sb.append(", isLoading=");
        sb.append(this.loading);
        sb.append(')');
        return sb.toString();
    }
}
