package app.composite

import app.html.HtmlSource

/**
 * Filters [providers] to exclude null entries.
 */
internal class NonNullProviders(private vararg val providers: HtmlSource?) :
    () -> List<HtmlSource> {
    /**
     * Each call builds a new list, keeping the original order.
     */
    override fun invoke(): List<HtmlSource> = providers.filterNotNull()
}
