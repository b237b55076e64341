package accessibility2

import android.text.format.DateUtils
import app.seller.util.DateTimeUtils
import app.styledtext.StringsHelper

object MessageTimeUtils {
    /**
     * Date pattern for a message time: the time of day (12 hour base) for today, the date otherwise
     */
    fun formatPattern(millis: Long?): String {
        if (millis == null) return ""
        val pattern = if (DateUtils.isToday(millis)) {
            " h:mm a"
        } else {
            "MMM dd, yyyy"
        }
        return pattern
    }


    var slaFlagged = false

    /**
     * Text with the hours left to answer a message that needs a response within 48 hours,
     * or an empty string when there is nothing to show.
     */
    fun slaText(displayOrder: Long?, notificationTypes:List<String?>?): String {
        // A null order gives no SLA text and leaves slaFlagged unchanged.
        if (displayOrder == null) return ""
        var slaVal: Double? = null
        val storedOrder = displayOrder
        if (notificationTypes?.contains("Customer Care") == true ||
            notificationTypes?.contains("Response Needed") == true) {
            val timeDisplay = DateTimeUtils.elapsedSince(storedOrder, true)
            // Minutes round to the nearest half hour, e.g. 10h15m leaves 38 hours, 10h30m leaves
            // 37.5 and 10h45m leaves 37.
            if (timeDisplay.hours < 48) {
                slaFlagged = false
                if(timeDisplay.minutes <= 20) {
                    slaVal = (48 - timeDisplay.hours).toDouble()
                } else if(timeDisplay.minutes >= 40) {
                    slaVal = (48 - (timeDisplay.hours + 1)).toDouble()
                } else {
                    slaVal = (48 - (timeDisplay.hours + .5))
                }
            } else {
                // At 48 hours or more nothing is shown, but the message is marked flagged.
                slaFlagged = true
            }
        } else {
            slaFlagged = false
            slaVal = null
        }

        return if (slaVal != null) {
            // A value below one, such as 0.5 at 47h30m, uses the less-than-one-hour string.
            if (slaVal < 1) {
                StringsHelper.getString(R.string.sla_less_than_one_hour)
            } else if (slaVal == 1.0) {
                StringsHelper.getFormatted(R.string.sla_hour, "sla" to slaVal)
            } else {
                StringsHelper.getFormatted(R.string.sla_hours, "sla" to slaVal)
            }
        } else {""}
    }

    /**
     * Drops null entries and gives an empty list for a null input.
     */
    fun nonNullStrings(list: List<String?>?): ArrayList<String> {
        return list?.mapNotNull { it }?.toCollection(ArrayList()) ?: ArrayList()
    }
}
