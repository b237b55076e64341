/*
 * Converts epoch milliseconds, or the current time when null, into a GMTDate whose fields are read
 * from a GMT calendar.
 */
package app.time2;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

/**
 * Calendar-related util functions
 */
public final class CalendarUtils {

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
    public static final GMTDate fromMillis(Long time) {
        // Initialize a Calendar instance to GMT_ZONE at Locale.ROOT
        final Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);

        if (time != null) { // null keeps the current time
            calendar.setTimeInMillis(time);
        }

        // Both offsets are zero in the GMT zone, so the stored timestamp equals the calendar time.
        final int utcZoneOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

        final int getSecond = calendar.get(Calendar.SECOND);
        final int getMinutes = calendar.get(Calendar.MINUTE);
        final int getHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar counts Sunday as 1 through Saturday as 7; adding 5 mod 7 maps Monday 2 to 0 and
        // Sunday 1 to 6.
        final int getDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Keep 0-6 scale, Monday first
        final WeekDay dayOfWeek = WeekDay.values()[+getDayOfWeek];
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Calendar months are zero-based, which matches the index into Month.values().
        final int getMonth = calendar.get(Calendar.MONTH);
        final int getYear = calendar.get(Calendar.YEAR);
        return new GMTDate(getSecond, getMinutes, getHour, dayOfWeek, dayOfMonth, dayOfYear, Month.values()[+getMonth], getYear, calendar.getTimeInMillis() + utcZoneOffset);
    }
}
