/*
 * Turns epoch timestamps and date strings into display text in a chosen zone, and splits elapsed
 * time into days, hours, minutes and seconds. The string converters parse with the input pattern
 * and resolve the zone. They call isSameDay to pick a same-day rendering and log any failure
 * before returning the fallback string resource. Each call builds its own SimpleDateFormat
 * instances.
 */
package app.seller.util

import com.miroro.android.seller.R
import logging.Logger3 as Logger
import app.styledtext.StringsHelper
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    @JvmStatic
    fun formatTimestamp(timestamp: Long?, outputFormat: String, isMillis: Boolean, timeZoneId: TimeZoneId): String {
        // A null timestamp stays null through both steps, so formatText receives null. Seconds are
        // scaled, for example 90 becomes 90000 ms.
        var time = timestamp
        if (!isMillis && time != null) {
            time = time * 1000
        }
        val date = if (time != null) Date(time) else null
        val simpleDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
        // Only an id equal to "Default" maps to the device zone; any other id goes to
        // TimeZone.getTimeZone.
        simpleDateFormat.timeZone =
            if (timeZoneId.id == "Default") TimeZone.getDefault() else TimeZone.getTimeZone(timeZoneId.id)
        return StringUtils.formatText(if (date != null) simpleDateFormat.format(date) else null)
    }

    @JvmStatic
    fun convertDateString(dateString: String?, inputFormat: String, outputFormat: String, timeZoneId: TimeZoneId): String {
        // The input format keeps the device zone, so strings without an offset are read as
        // device-local time while output uses the chosen zone.
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
        val todayDateFormat = SimpleDateFormat("", Locale.getDefault())
        val outputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
        // DEFAULT is resolved to the device zone's real id, and isSameDay receives that id.
        val id = if (timeZoneId == TimeZoneId.DEFAULT) TimeZone.getDefault().id else timeZoneId.id
        todayDateFormat.timeZone = TimeZone.getTimeZone(id)
        outputDateFormat.timeZone = TimeZone.getTimeZone(id)
        return try {
            // A null string and an unparseable one both end at the fallback text, the second
            // through the catch.
            val date = if (dateString != null) inputDateFormat.parse(dateString) else null
            if (date != null) {
                if (isSameDay(date, id)) todayDateFormat.format(date) else outputDateFormat.format(date)
            } else {
                StringsHelper.getString(R.string.text_format_fallback_res_id)
            }
        } catch (e: Exception) {
            Logger.error("DateTimeUtils", "Exception in date conversion" + e.message, null)
            StringsHelper.getString(R.string.text_format_fallback_res_id)
        }
    }

    @JvmStatic
    fun convertDateStringWithToday(
        dateString: String?,
        inputFormat: String,
        outputFormat: String,
        timeZoneId: TimeZoneId,
        showToday: Boolean
    ): String {
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
        val outputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
        val id = if (timeZoneId == TimeZoneId.DEFAULT) TimeZone.getDefault().id else timeZoneId.id
        outputDateFormat.timeZone = TimeZone.getTimeZone(id)
        return try {
            val date = if (dateString != null) inputDateFormat.parse(dateString) else null
            val result = if (date != null) {
                // The today text replaces the date only when showToday is true and the date is
                // today in the resolved zone.
                if (showToday && isSameDay(date, id)) {
                    StringsHelper.getString(R.string.date_time_text)
                } else {
                    outputDateFormat.format(date)
                }
            } else {
                null
            }
            result ?: StringsHelper.getString(R.string.text_format_fallback_res_id)
        } catch (e: Exception) {
            Logger.error("DateTimeUtils", "Exception in date conversion" + e.message, null)
            StringsHelper.getString(R.string.text_format_fallback_res_id)
        }
    }

    // Time elapsed between [time] and now, split into days (unless hidden), hours, minutes and seconds.
    @JvmStatic
    fun elapsedSince(
        time: Long,
        hideDays: Boolean = false,
        isMillis: Boolean = true,
        showSeconds: Boolean = false
    ): TimeInValues {
        var timestamp = time
        // Millisecond input is cut to whole seconds by integer division.
        if (isMillis) {
            timestamp /= 1000L
        }
        val currentTimestamp = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        // Returns the whole difference as seconds, with days, hours and minutes left at zero.
        if (showSeconds) {
            return TimeInValues(0, 0, 0.0, (currentTimestamp - timestamp).toInt())
        }
        var diff = currentTimestamp - timestamp
        var days = 0L
        if (!hideDays) {
            // For example, a 93784 s difference gives 1 day with 7384 s left, then 2 h, 3 min and
            // 4 s. With hideDays the same input gives 26 h, 3 min and 4 s. A future time makes
            // every part zero or negative.
            days = diff / 86400L
            diff %= 86400L
        }
        val hours = diff / 3600L
        val minutes = diff % 3600L / 60L
        val seconds = diff % 3600L % 60L
        return TimeInValues(days.toInt(), hours.toInt(), minutes.toDouble(), seconds.toInt())
    }

    @JvmStatic
    fun isSameDay(date: Date, zoneId: String): Boolean {
        // Both sides become calendar dates in the same zone, so only the day is compared.
        // ZoneId.of throws for an unknown id, and the converters above catch that.
        return if (zoneId == "Default") {
            LocalDate.now(ZoneId.systemDefault())
                .compareTo(LocalDate.from(Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()))) == 0
        } else {
            LocalDate.now(ZoneId.of(zoneId))
                .compareTo(LocalDate.from(Instant.ofEpochMilli(date.time).atZone(ZoneId.of(zoneId)))) == 0
        }
    }
}
