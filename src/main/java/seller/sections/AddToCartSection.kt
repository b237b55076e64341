/*
 * Configures an add-to-cart section: quantity start, bounds and step, optional units label and
 * fulfillment data, flow placement and call-to-action options.
 */
package seller.sections

import app.auth.otp2.TextFormatter

data class AddToCartSection(
    val initialQuantity: Double = 1.0,
    val minQuantity: Double = 0.0,
    val maxQuantity: Double = 1.0,
    val stepQuantity: Double = 1.0,
    val unitsLabel: Int? = null,
    val fulfillmentData: Map<String, Double>? = null,
    val placement: FlowStep = FlowStep.START,
    val useShortCta: Boolean = true,
    val descriptionsProvider: TextFormatter? = null,
    val shouldDisplayAlternateCta: Boolean = false,
    val isHidePlusIconPrefixOnCta: Boolean = false,
) : SectionModel {

    /**
     * Validity does not depend on any field.
     */
    override fun isValid(): Boolean {
        return true
    }
}
