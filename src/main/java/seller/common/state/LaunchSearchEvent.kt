package seller.common.state

import com.miroro.glass.seller.common.search.model.DraneToScope

/**
 * Request to enter search mode.
 *
 * @property searchScope The scope the search is launched with.
 */
data class LaunchSearchEvent(
    val searchScope: DraneToScope
)
