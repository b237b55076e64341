package deeplink

import android.os.Bundle
import app.startup4.NavigationEntryImpl

/** Builds the navigation entries that deep links and screens hand to the navigation stack. */
object DeepLinkMapper {
    /**
     * An entry for the destination [nvDestId] inside the navigation graph [nvGraphId], with the
     * destination's arguments; it names no navigator of its own.
     */
    @JvmStatic
    @JvmOverloads
    fun createNavigationEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle? = null): NavigationEntryImpl =
        NavigationEntryImpl(nvGraphId, nvDestId, bundle, null)

    /**
     * The entry for a search graph as SearchGraphInfo holds it: [index] is the graph (its start
     * index field) and [pageSize] the destination in it, with [extras] as the arguments.
     */
    @JvmStatic
    fun map(index: Int, pageSize: Int, extras: Bundle?): NavigationEntryImpl =
        createNavigationEntry(index, pageSize, extras)
}
