/*
 * Immutable HeartingState whose hearted and enabled flags are fixed at construction. Its content
 * description depends only on enabled, choosing between two string resources, so changing hearted
 * never changes what is announced.
 */
package app.seller.flags2;

import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;

public final class DefaultHeartingState implements HeartingState {
    public final boolean enabled;
    public final boolean hearted;

    public DefaultHeartingState(boolean hearted, boolean enabled) {
        this.hearted = hearted;
        this.enabled = enabled;
    }

    @Override
    public CharSequence getContentDescription() {
        return StringsHelper.getString(isEnabled() ? R.string.default_hearting_state_text_2 : R.string.default_hearting_state_text);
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
