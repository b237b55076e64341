package app.startup4;

import androidx.navigation.i_2;
import androidx.navigation.l_2;
import androidx.navigation.m_2;

import routing.Directions;

/**
 * One startup navigation target: its destination id, the navigator to use, and the arguments to
 * pass.
 */
public interface NavigationEntry {
    int getDestinationId();

    i_2 findDestination(l_2 navController);

    m_2 getNavigator();

    Directions getNavArgs();
}
