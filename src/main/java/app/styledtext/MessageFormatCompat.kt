package app.styledtext

import android.os.Build
import androidx.annotation.VisibleForTesting
import diagnostics2.DiagnosticMetaData
import events.EventSource
import java.util.Currency
import java.util.Locale

/**
 * Makes building [android.icu.text.MessageFormat] easier
 *
 */
@VisibleForTesting
internal object MessageFormatCompat {

    /**
     * A format and its arguments after all compatibility processing.
     */
    internal data class FormatArgsCompat(
        val formatString: String,

        /**
         * Arguments which have been re-keyed to match [formatString]
         */
        val args: Map<String, Any?>,

        /**
         * A collection of additional key-mappings, created when substituting some ICU4j features.
         * Key is a substitution key, value is the alternate arguments to associate with that key.
         */
        val altKeys: Map<String, List<String>>
    )

    /**
     * Matches "{name, number, ::skeleton}". Group 1 is the argument name and group 2 is the
     * skeleton text.
     */
    private val placeholderRegex = Regex("\\{\\s*(\\p{Alnum}+)\\s*,\\s*number\\s*,\\s*::\\s*([^{}]+)\\s*\\}")
    /**
     * Leading zeros give the minimum integer digits. After the dot, zeros, # and an optional *
     * describe the fraction. For "0.00#", group 1 is "0" and group 3 is "00#".
     */
    internal val decimalRegex = Regex("(0*)(\\.(0*#*\\*?))?")
    internal val scaleRegex = Regex("scale/([0-9]+)")
    internal val currencyRegex = Regex("currency/([A-Z]{3})")
    internal val percentRegex = Regex("%|percent")

    internal val logger = DiagnosticMetaData(EventSource.PLATFORM, "MessageFormatCompat")

    /**
     * Before S, replaces number skeleton placeholders in [format] with forms the platform can handle.
     */
    fun compat(format: String, arguments: Map<String, Any?>): FormatArgsCompat {
        /**
         * On S and later, or when there is no skeleton placeholder, the input comes back unchanged
         * with no alt keys.
         */
        var compat = FormatArgsCompat(format, arguments, mapOf())

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (placeholderRegex.containsMatchIn(format)) {
                val splitArguments = arguments.toMutableMap()
                // In some SkeletonReplacer cases we need multiple aliases for a given argument
                // Alt argument labels are generated from successive capital letters
                val altLabels = mutableMapOf<String, List<String>>()
                var altChar = 'A'

                // Each placeholder match is rewritten by the replacer, which adds to
                // splitArguments and altLabels as it goes.
                val substitutedFormat = placeholderRegex.replace(format, SkeletonReplacer(altChar, altLabels, compat, splitArguments))
                compat = FormatArgsCompat(substitutedFormat, splitArguments, altLabels)
            }
        }

        return compat
    }

    // The same as the extension below, for callers that pass the list as an argument
    internal fun removeMatching(list: List<String>, exp: Regex, callback: (MatchResult) -> Unit): List<String> =
        ArrayList(list).removeMatching(exp, callback)

    // Invokes callback for every entry that fully matches exp and returns the remaining entries
    private fun ArrayList<String>.removeMatching(
        exp: Regex,
        callback: (MatchResult) -> Unit
    ): ArrayList<String> {
        // Calls the callback for every entry that matches in full, and keeps only the entries that
        // don't match.
        return filterTo(ArrayList()) {
            val result = exp.matchEntire(it)
            if (result != null)  {
                callback(result)
            }
            result == null
        }
    }


    /**
     * Takes matched skeleton stems and performs appropriate ICU4j substitution creating a new [FormatArgsCompat.formatString]
     */
    private class SkeletonReplacer(
        private var altChar: Char,
        private val altLabels: MutableMap<String, List<String>>,
        private val compat: FormatArgsCompat,
        private val replacementArgs: MutableMap<String, Any?>
    ): (MatchResult) -> String {

        override fun invoke(matcher: MatchResult): String {
            val (label, skeleton) = matcher.destructured

            // Skeleton stems are separated by spaces, and blank pieces are dropped.
            val tokens = ArrayList(skeleton.split(" ").filter { it.isNotBlank() })

            val newSubstitutions = mutableListOf<String>()

            var style: String? = skeleton
            // Each removeMatching call scans the full token list, because tokens is never
            // reassigned. Each result holds the tokens it matched, or null when none matched.
            val fractionMatcher = tokens.removeMatching(decimalRegex) {
                val (mini, _, max) = it.destructured

                // Example: max "00#" gives maxInt 3 and maxFrac 3, so with no leading zeros the style
                // becomes "roundhalfeven precision-increment/0.001 fraction-precision".
                val minInt = mini.length
                val maxInt = max.replace("#", "0").length
                val maxFrac = max.replace("*", "").length
                val roundingMode = when {
                    max.contains("*") -> "roundinsignificant"
                    else -> "roundhalfeven"
                }

                style = "$roundingMode precision-increment/" +
                    if (maxFrac > 0) "0.${"".padStart(maxFrac - 1, '0')}1" else "1"

                if (maxFrac > 0) style += " fraction-precision"
                else style += " integer-width"

                if (minInt > 0) style += " integer-width/+${"".padStart(minInt, '0')}"
            }.let { rest -> tokens.filterNot { it in rest } }.ifEmpty { null }

            val curryMatcher = tokens.removeMatching(currencyRegex) { result ->
                style = if (fractionMatcher != null) "$style ${result.value}" else result.value
            }.let { rest -> tokens.filterNot { it in rest } }.ifEmpty { null }

            val scaleMatcher = tokens.removeMatching(scaleRegex) { result ->
                val scaleValue = result.groupValues[1].toId()

                // The key joins the label, the whole format and the scale, so each placeholder and
                // scale pair gets its own argument key.
                val scaledLabel = "$label-${compat.formatString}-$scaleValue" // generate a unique skeleton key per percent text
                // The label's argument is converted with toId and then multiplied. For example, "5" with
                // scale/100 becomes 500.
                val scaledArgs = compat.args[label].toString().toId() * scaleValue
                replacementArgs[scaledLabel] = scaledArgs // associate new arguments with scaled keys

                newSubstitutions += scaledLabel
            }.let { rest -> tokens.filterNot { it in rest } }.ifEmpty { null }

            val percentMatcher = tokens.removeMatching(percentRegex) {
                style = "percent"
            }.let { rest -> tokens.filterNot { it in rest } }.ifEmpty { null }

            // Extra skeleton stems are added only from API N.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                when {
                    scaleMatcher != null -> {
                        val percentTakenCareOf = (percentMatcher?.isNotEmpty() == true)
                            || (curryMatcher?.isNotEmpty() == true)

                        if (!percentTakenCareOf) {
                            style += " numberingsystem/arab"
                            style += " scale/100000000"
                        } else if (curryMatcher != null) {
                            style += " precision-integer"
                        }
                    }
                    scaleMatcher == null -> {
                        style += " numberingsystem/arab"
                        style += " scale/100000000"
                        if (fractionMatcher == null) {
                            style += " precision-unlimited"
                        }
                    }
                }
            }

            val pushToAltLabels = mutableListOf<Pair<String, String>>()

            /**
             * In cases where we can't just substitute the skeleton but have to create alternate
             * representations of an identical placeholder available for substitution, we need to
             * do so in this stage.
             */
            for ((index, value) in newSubstitutions.withIndex()) {

                // Add on hidden ".skeleton" arguments
                pushToAltLabels += "$label.skeleton${index + 1}" to value
            }

            while (pushToAltLabels.isNotEmpty()) {
                // Gives each pending alias the next letter, counting on from altChar.
                val pairs = List(pushToAltLabels.size) { altChar++ }
                    .zip(pushToAltLabels)

                val skeletonMapping = pairs
                    .map { it.second.first to it.second.second }
                    .toMap()

                // Maps each skeleton label to its letter and stores the scaled key under that
                // label as an argument.
                altLabels += (pairs.map { it.second.first to listOf(it.first.toString()) })
                replacementArgs += skeletonMapping

                pushToAltLabels.clear()
            }

            // Emits the label's alias letters if it has any, otherwise the label itself. A null
            // style becomes "percent".
            val aliases = newSubstitutions.indices.flatMap { altLabels["$label.skeleton${it + 1}"].orEmpty() }
            // Each alias letter carries its scaled value, and the label lists its letters for the
            // callers that look aliases up by the label.
            newSubstitutions.forEachIndexed { index, scaledLabel ->
                altLabels["$label.skeleton${index + 1}"]?.forEach { replacementArgs[it] = replacementArgs[scaledLabel] }
            }
            if (aliases.isNotEmpty()) altLabels[label] = aliases
            return "{${aliases.ifEmpty { null }?.joinToString(", ") ?: label}, number, ::${style?.trim() ?: "percent"}}"
        }

    }

    /**
     * Converts to a [Long], falling back to the hash code when the text is not numeric.
     */
    private fun CharSequence.toId(): Long {
        // For example, "12.7" becomes 12. Non-numeric text gives its hash code instead.
        return toString().toDoubleOrNull()?.toLong() ?: this.hashCode().toLong()
    }


    /**
     * Built once, on first access. Locales without a currency are skipped, and when currency codes
     * repeat the last entry wins.
     */
    internal val currencies = lazy {
        Locale.getAvailableLocales()
            .map { l -> runCatching { Currency.getInstance(l) }.getOrNull() }
            .filterNotNull()
            .map { it.currencyCode to it }
            .toMap()
    }
}
