/*
 * Rewrites one matched placeholder with a skeleton into a fresh alias placeholder, and formats
 * numeric arguments by hand. Each call takes a unique alias from the shared counter and records it
 * in compatKeys under the original key. When the argument exists, the call stores its value in
 * compatValues under that alias. Numeric values go through chained skeleton passes for scale,
 * percent, decimal digits and currency, and these passes change a single NumberFormat. Non-numeric
 * values are stored unchanged.
 */
package app.styledtext

import app.styledtext.MessageFormatCompat.FormatArgsCompat
import diagnostics2.Diagnostics
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * The counter and both maps live across calls, so aliases stay unique among all placeholders that
 * share the same counter.
 */
internal class SkeletonReplacer(
    private val counter: Ref.CharRef,
    private val compatKeys: MutableMap<String, MutableList<String>>,
    private val parsed: FormatArgsCompat,
    private val compatValues: MutableMap<String, Any?>
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        // Group 1 is the argument key and group 2 is the skeleton text, separated by spaces.
        val (key, skeletons) = match.destructured
        // The counter is post-incremented: with key "price" and counter 3 the alias is
        // "priceCompat3" and the counter becomes 4, so a key used twice gets two distinct aliases.
        val newKey = key + "Compat" + counter.element++

        compatKeys.getOrPut(key, ::mutableListOf).add(newKey)

        // The alias is registered before this check, so a missing or null argument still yields an
        // alias placeholder but adds no entry to compatValues.
        val value = parsed.args[key] ?: return """{$newKey}"""

        val compat = MessageFormatCompat
        // Repeated spaces produce empty pieces, which are dropped here.
        val skeletonList = skeletons.split(" ").filter(String::isNotEmpty)

        fun List<String>.removeMatching(regex: Regex, block: (MatchResult) -> Unit): List<String> =
            compat.removeMatching(this, regex, block)

        // Only these five numeric types are formatted; any other type maps to null and its value
        // is stored untouched.
        fun Any.toBigDecimal() =
            when (this) {
                is Int -> BigDecimal.valueOf(toLong())
                is Long -> BigDecimal.valueOf(this)
                is Float -> BigDecimal.valueOf(toDouble())
                is Double -> BigDecimal.valueOf(this)
                is BigDecimal -> this
                else -> null
            }

        val transformedValue = when (val numeric = value.toBigDecimal()) {
            null -> value
            else -> run {
                var value: BigDecimal = numeric
                var currency = ""
                var formatter = NumberFormat.getNumberInstance()

                fun NumberFormat.setMin(on: Int) {
                    // The clamp is needed because the scale passed in can be negative: a percent
                    // value of exactly 1 has scale 0, so setMin(-2) becomes 0.
                    minimumFractionDigits = on.coerceIn(0, 6)
                }

                // Applies every known skeleton part and returns the parts that were not recognized
                fun List<String>.removePriced(): List<String> {
                    var hasPercent = false
                    // The passes are chained in this order, so scale multipliers act before the
                    // percent division and decimal digits override the percent's minimum fraction
                    // digits. An unparseable multiplier leaves the value unchanged.
                    return removeMatching(compat.scaleRegex) { match ->
                        value = runCatching { BigDecimal(match.groupValues[1]) }.getOrNull()
                            ?.let { number ->
                                value.multiply(number)
                            } ?: value
                    }
                        .removeMatching(compat.percentRegex) {
                            // Only the first percent part is applied; any later ones are consumed
                            // without effect.
                            if (hasPercent.not()) {
                                // Two extra scale digits keep the division exact. For example,
                                // 12.5 becomes 12.500, and dividing by 100 gives 0.125 with scale
                                // 3, so setMin(1) keeps one fraction digit and the output reads
                                // 12.5%.
                                value = value.setScale(2 + value.scale())
                                    .divide(BigDecimal.valueOf(100.0), RoundingMode.HALF_EVEN)
                                    .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                                formatter = NumberFormat.getPercentInstance(Locale.getDefault())
                                formatter.setMin(value.scale() - 2)
                                hasPercent = true
                            }

                        }
                        .removeMatching(compat.decimalRegex) { match ->

                            // group 1 sets the minimum integer digits, group 3 the fraction digits
                            val (integer, _, fractional) = match.destructured

                            if (integer.isNotEmpty()) {
                                formatter.minimumIntegerDigits = integer.length
                            }

                            if (fractional.isNotEmpty()) {
                                val min = fractional.count { it == '0' }
                                val extra = fractional.count { it == '#' }
                                // Example: the fraction part "00##" gives a minimum of 2 and a
                                // maximum of 4; with '*' the maximum stays whatever the formatter
                                // already had.
                                val greedy = fractional.contains('*')       // treat as unlimited

                                formatter.minimumFractionDigits = min
                                if (!greedy) formatter.maximumFractionDigits = min + extra
                            }
                        }
                        .removeMatching(compat.currencyRegex) { match ->
                            (compat.currencies.value[match.groupValues[1]])?.let {
                                // An unknown currency code is skipped, which leaves the formatter
                                // as it was.
                                formatter.currency = it
                                formatter.minimumFractionDigits = it.defaultFractionDigits
                                // The symbol is prepended to the formatted text afterwards instead
                                // of being produced by the formatter.
                                currency = it.symbol
                            }
                        }
                }
                val unrecognized = skeletonList.removePriced()
                if (unrecognized.isNotEmpty()) {
                    // Unrecognized parts are only logged; formatting still goes ahead with the
                    // parts that were applied.
                    Diagnostics.logException(
                        IllegalArgumentException(
                            "ICU format with $skeletonList contains unrecognized skeleton parts: $unrecognized"
                        ),
                        compat.logger,
                        null
                    )
                }
                val message = formatter.format(value)
                currency + message
            }
        }

        // The value is stored under the alias so that the rewritten format string and its values
        // line up.
        compatValues[newKey] = transformedValue

        return """{$newKey}"""
    }

}
