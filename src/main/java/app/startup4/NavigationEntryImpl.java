/*
 * Holds one startup navigation target as plain values. The destination is looked up in a
 * controller's graph, and the action id and bundle are wrapped as NavDirections on each call.
 */
package app.startup4;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import androidx.navigation.NavDirections;

public final class NavigationEntryImpl implements NavigationEntry {
    public final int actionId;
    public final Bundle arguments;
    public final int destinationId;
    public final NavOptions navigator;

    /**
     * The constructor takes the destination id before the action id, the reverse of the field
     * order.
     */
    public NavigationEntryImpl(int destinationId, int actionId, Bundle arguments, NavOptions navigator) {
        this.destinationId = destinationId;
        this.actionId = actionId;
        this.arguments = arguments;
        this.navigator = navigator;
    }

    @Override
    public final int getDestinationId() {
        return this.destinationId;
    }

    @Override
    public final NavDestination findDestination(NavController navController) {
        return navController.findDestination(this.destinationId);
    }

    @Override
    public final NavOptions getNavigator() {
        return this.navigator;
    }

    @Override
    public final NavDirections getNavArgs() {
        // Built fresh on each call; a null bundle reads back as an empty one.
        return new NavigationEntryArguments(this.actionId, this.arguments);
    }
}
