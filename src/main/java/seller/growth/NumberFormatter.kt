package seller.growth

import java.math.BigDecimal
import java.text.NumberFormat
import seller.growth.state.TagState

/**
 * Formats a stepper quantity for display in the current locale, with as many fraction digits as the
 * quantity's scale, followed by its unit label when there is one (for example "2.5 lb").
 */
class NumberFormatter : TagState {
    fun format(quantity: BigDecimal, unitLabel: String): String {
        val numberFormat = NumberFormat.getNumberInstance()
        val digits = maxOf(quantity.scale(), 0)
        numberFormat.minimumFractionDigits = digits
        numberFormat.maximumFractionDigits = digits
        val number = numberFormat.format(quantity)
        return if (unitLabel.isBlank()) number else "$number $unitLabel"
    }
}
