package elsatra

import viewstate.ViewState

/**
 * Data needed to render an item's special request information.
 */
data class ElsaTraData constructor(
  val requestText: String?,
  val isMPDeliveryWithSlots: Boolean
) : ViewState
