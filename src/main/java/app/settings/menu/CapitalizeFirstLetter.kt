package app.settings.menu

import java.util.Locale

/**
 * Lowercases the whole string with the root locale and then uppercases the first character, so
 * "hELLO" becomes "Hello"; an empty string comes back empty.
 */
internal object CapitalizeFirstLetter : Function1<String, String> {
    override fun invoke(value: String): String {
        val result = value.lowercase(Locale.ROOT)
        return if (result.isNotEmpty()) {
            result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        } else {
            result
        }
    }
}
