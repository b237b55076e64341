/*
 * View state for a sponsored container, holding the item, an optional info-icon flag and that
 * icon's description.
 */
package sponsored

import com.miroro.glass.tempo.shared.model.support.product.SponsoredProduct as SponsoredItem
import viewstate.ViewState

data class SponsoredContainerViewState(
    val item: SponsoredItem? = null,
    val showInfoIcon: Boolean? = null,
    val infoIconDescription: String? = null
) : ViewState
