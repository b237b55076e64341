package app.buynow.item

/**
 * Both fields default, so an empty component has no offer and a quantity of zero.
 */
data class BundleComponent(
  // identifies the offer
  val offerId: String? = null,

  // specifies the quantity of the item or addOn item being purchased
  val quantity: Double = 0.0
)
