/*
 * Immutable state that a hearting view displays. The constructor takes the description first, then
 * hearted, then enabled.
 */
package app.seller.flags2;

import viewstate.ViewState;

public final class HeartingViewState implements ViewState {
    public final CharSequence contentDescription;
    public final boolean enabled;
    public final boolean hearted;

    public HeartingViewState(CharSequence charSequence, boolean hearted, boolean enabled) {
        this.contentDescription = charSequence;
        this.hearted = hearted;
        this.enabled = enabled;
    }
}
