package app.theme2

import app.rules2.ItemFilter
import logging.Logger2

/**
 * Admits a theme item to the rule engine unless an item of the same provider is already active,
 * so each provider's rules run once at a time.
 */
class RewardModel() : ItemFilter<ThemeItem> {
    private val logger = Logger2("ThemeItemFilter")

    /** The argument is ignored. */
    constructor(unused: Int) : this()

    override val TAG: String
        get() = logger.tag

    override fun accepts(activeItems: List<ThemeItem>, newItem: ThemeItem): Boolean =
        activeItems.none { it.themeProviderId == newItem.themeProviderId }
}
