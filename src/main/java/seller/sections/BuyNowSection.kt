/*
 * Describes a buy-now section with label, placement and button flag; always valid.
 */
package seller.sections

data class BuyNowSection(
    val label: Int = R.string.seller_buy_now,
    val placement: FlowStep = FlowStep.START,
    val isButton: Boolean? = true,
) : SectionModel, DisplayableSection {
    override fun isValid() = true
}
