package password.rules

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date shapes that a date of birth may be typed in. The first is the one that the date field's
 * watcher writes (two-digit month and day, slashes) and the one that requests carry.
 */
object DateOfBirthFormats {

    val formats: List<SimpleDateFormat>
        get() = listOf("MM/dd/yyyy", "M/d/yyyy", "MM-dd-yyyy").map { pattern ->
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        }

    /** The first format that reads the whole of [text] gives the date; none throws. */
    fun parse(text: String): Date {
        val value = text.trim()
        for (format in formats) {
            try {
                val date = format.parse(value)
                if (date != null && format.format(date).length == value.length) return date
            } catch (e: ParseException) {
                // Tried by the next format.
            }
        }
        throw ParseException("Unparseable date of birth: \"$value\"", 0)
    }

    /** Whether [text] is a date in one of the formats that is not after [today]. */
    fun isValid(text: CharSequence, today: Date = Date()): Boolean =
        try {
            !parse(text.toString()).after(today)
        } catch (e: ParseException) {
            false
        }
}
