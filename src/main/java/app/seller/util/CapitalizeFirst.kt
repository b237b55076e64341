/*
 * Lowercases the whole string, then uppercases its first character, so "hELLO" becomes "Hello".
 */
package app.seller.util

import java.util.Locale

object CapitalizeFirst : (String) -> String {
    override fun invoke(s: String): String = s.lowercase(Locale.ROOT).let { str ->
        if (str.isNotEmpty()) str.first().uppercase(Locale.ROOT) + str.substring(1)
        else str
    }
}
