package app.buynow.item

/**
 * Buy Now data for an item, consist of the item's offer ID and the item's purchase quantity.
 *
 * @param offerId identifies the offer
 * @param itemDescription the description of the item, default to blank string
 * @param quantity specifies the quantity of the item being purchased
 * @param bundleComponents the components of bundle item
 * @param addOnServices the add-on service items
 * @param isSample true if buying a sample
 */
data class BuyNowButtonItem(
  val offerId: String,
  val itemDescription: String = "",
  val quantity: Double = 1.0,
  val bundleComponents: List<BundleComponent>? = null,
  val addOnServices: List<BundleComponent>? = null,
  val isSample: Boolean = false
)
