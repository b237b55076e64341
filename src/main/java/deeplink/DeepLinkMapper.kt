package deeplink

import android.os.Bundle
import androidx.navigation.NavOptions
import app.incident.links.IncidentLinkParams
import app.startup4.NavigationEntryImpl
import com.miroro.glass.seller.common.filter.AppliedFilters

/** Builds the navigation entries that deep links and screens hand to the navigation stack. */
object DeepLinkMapper {
    /**
     * An entry for the destination [nvDestId] inside the navigation graph [nvGraphId], with the
     * destination's arguments and [navOptions] as its navigation options (none: the host's own).
     */
    @JvmStatic
    @JvmOverloads
    fun createNavigationEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null): NavigationEntryImpl =
        NavigationEntryImpl(nvGraphId, nvDestId, bundle, navOptions)

    /**
     * [createNavigationEntry] as compiled Java calls it: [defaults] is the mask of the arguments left
     * at their defaults (8: the navigation options), so the entry names no options of its own.
     */
    @JvmStatic
    fun createNavigationEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle?, defaults: Int): NavigationEntryImpl =
        createNavigationEntry(nvGraphId, nvDestId, bundle, null)

    /**
     * An entry that opens [nvDestId], with [bundle] as its arguments; [nvGraphId] is the graph that
     * holds it, which a host merges in unless its own graph holds the destination already (the
     * menu's account and help pages).
     */
    @JvmStatic
    @JvmOverloads
    fun create(nvGraphId: Int, nvDestId: Int, bundle: Bundle? = null): NavigationEntryImpl =
        NavigationEntryImpl(nvGraphId, nvDestId, bundle, null)

    /** [createNavigationEntry] under the name that other callers give it. */
    @JvmStatic
    @JvmOverloads
    fun createEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null): NavigationEntryImpl =
        createNavigationEntry(nvGraphId, nvDestId, bundle, navOptions)

    /** [createNavigationEntry] with the mask of defaults, as compiled Java calls it under this name. */
    @JvmStatic
    fun createEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle?, defaults: Int): NavigationEntryImpl =
        createNavigationEntry(nvGraphId, nvDestId, bundle, defaults)

    /**
     * An entry for [nvDestId] of the graph [nvGraphId], with [bundle] as its arguments, for a screen
     * that merges the graph into its own host and navigates there itself (the picker).
     */
    @JvmStatic
    fun localEntry(nvGraphId: Int, nvDestId: Int, bundle: Bundle?): NavigationEntryImpl =
        NavigationEntryImpl(nvGraphId, nvDestId, bundle, null)

    /**
     * An entry for the destination [destinationId] that a graph already holds, reached through
     * [actionId] (a global action of that graph), with [bundle] as its arguments. [defaults] is the
     * mask of the arguments that the caller leaves at their defaults, as compiled calls pass it
     * (8: the navigation options), so the entry names no options of its own.
     */
    @JvmStatic
    fun build(destinationId: Int, actionId: Int, bundle: Bundle?, defaults: Int): NavigationEntryImpl =
        NavigationEntryImpl(destinationId, actionId, bundle, null)

    /**
     * The entry for a search graph as SearchGraphInfo holds it: [index] is the graph (its start
     * index field) and [pageSize] the destination in it, with [extras] as the arguments.
     */
    @JvmStatic
    fun map(index: Int, pageSize: Int, extras: Bundle?): NavigationEntryImpl =
        createNavigationEntry(index, pageSize, extras)

    /** The message list filters that an incident link names (see [toAppliedFilters]). */
    @JvmStatic
    fun map(params: IncidentLinkParams): AppliedFilters = toAppliedFilters(params)
}
