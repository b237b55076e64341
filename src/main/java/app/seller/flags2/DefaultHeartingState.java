package app.seller.flags2;

import app.styledtext.StringsHelper;

/**
 * Immutable pair of flags. A new instance is built whenever the state changes.
 */
public final class DefaultHeartingState implements HeartingState {
    public final boolean enabled;
    public final boolean hearted;

    public DefaultHeartingState(boolean hearted, boolean enabled) {
        this.hearted = hearted;
        this.enabled = enabled;
    }

    @Override
    public CharSequence getContentDescription() {
        // The description is picked by the enabled flag only, not by hearted.
        return StringsHelper.getString(isEnabled() ? 2131955329 : 2131955328);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isHearted() {
        return this.hearted;
    }
}
