package app.startup4;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;

import androidx.navigation.NavDirections;

/**
 * One startup navigation target: its destination id, the navigator to use, and the arguments to
 * pass.
 */
public interface NavigationEntry {
    int getDestinationId();

    NavDestination findDestination(NavController navController);

    Navigator getNavigator();

    NavDirections getNavArgs();
}
