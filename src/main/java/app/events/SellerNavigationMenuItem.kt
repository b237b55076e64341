/*
 * Describes one seller menu item as a Candidate, with an Int name, optional icon and a sort order.
 */
package app.events

import app.context.DrawableSource
import app.startup4.NavigationEntry
import deeplink.DeepLink
import candidate.Candidate

/**
 * Lambdas decide at call time whether the item is enabled, which NavigationEntry a String maps to,
 * and optionally whether a DeepLink is handled.
 */
data class SellerNavigationMenuItem(
    val name: Int,
    val icon: DrawableSource?,
    val order: Int,
    val isEnabled: () -> Boolean,
    val navigationGraph: (String) -> NavigationEntry,
    val canHandleLink: ((DeepLink) -> Boolean)? = null,
    val commonAnalyticsMap: Map<String, String> = emptyMap()
): Candidate
