package app.startup4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Directions built from an action id and optional arguments.
 */
public final class NavigationEntryArguments implements NavDirections {
    public final int actionId;
    public final Bundle arguments;

    public NavigationEntryArguments(int actionId, Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    /**
     * The destination that navigating goes to: the id the entry was built from.
     */
    public final int getDestinationId() {
        return this.actionId;
    }

    /**
     * The destination to pop back to (inclusive) before navigating: the target itself, so a
     * repeated navigation replaces the earlier copy instead of stacking another.
     */
    public final int getPopUpToId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle it = this.arguments;
        // Never returns null: a missing bundle becomes a fresh empty one, so callers may write to
        // it without affecting this object.
        return it != null ? it : new Bundle();
    }
}
