/*
 * Lowercases a whole string using US rules, then title-cases only its first character.
 */
package app.text

import java.util.Locale

/**
 * For example, "hELLO wORLD" becomes "hello world", then "Hello world".
 */
val CapitalizeWords: (String) -> String = {
    it
        .lowercase(Locale.US)
        .replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.US)
            } else {
                // A first character that is not lowercase, such as a digit, is kept unchanged.
                firstChar.toString()
            }
        }
}
