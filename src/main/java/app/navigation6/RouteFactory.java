/*
 * Maps a HomeTab to the NavigationStackBuilder that builds its route.
 */
package app.navigation6;

import bottomnav.NavigationStackBuilder;

public interface RouteFactory {
    NavigationStackBuilder buildRoute(HomeTab tab);
}
