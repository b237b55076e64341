package app.startup4;

import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import androidx.navigation.NavDirections;

/**
 * One startup navigation target: its destination id, the navigation options to use, and the arguments to
 * pass.
 */
public interface NavigationEntry {
    int getDestinationId();

    /**
     * The entry's own nav graph, inflated from its destination id (a graph resource), as a host
     * restores it from the saved ids.
     */
    default NavGraph inflateGraph(NavInflater navInflater) {
        return navInflater.inflate(getDestinationId());
    }

    NavDestination findDestination(NavController navController);

    NavOptions getNavigator();

    NavDirections getNavArgs();
}
