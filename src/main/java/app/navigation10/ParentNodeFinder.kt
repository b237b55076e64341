package app.navigation10

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

// Yields the parent graph only when the destination is that graph's start destination.
public data object ParentNodeFinder : Function1<NavDestination, NavGraph?> {
    override fun invoke(destination: NavDestination): NavGraph? {
        // Gives null when there is no parent or the parent starts elsewhere.
        return destination.parent?.takeIf { it.startDestinationId == destination.id }
    }
}
