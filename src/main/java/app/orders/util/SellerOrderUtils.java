/*
 * Formatting helpers for seller orders. They map status codes to labels and tag colours, build an
 * hours-left text for orders waiting on action or refund, and give the UTC millisecond bounds of a
 * date window ending today. getStatusText calls getTimeLeftText with the current UTC time for the
 * two time-limited statuses. Every method is static, and none keeps state.
 */
package app.orders.util;

import app.seller.util.TagStyle;
import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.TuplesKt;

public final class SellerOrderUtils {
    /**
     * createdDate must parse with DateTimeFormatter.ISO_INSTANT, or a DateTimeParseException is
     * thrown; currentDate is taken to be UTC.
     */
    public static final String getTimeLeftText(String createdDate, String defaultText, LocalDateTime currentDate) {
        // Converts through epoch milliseconds to a UTC LocalDateTime, dropping any precision finer
        // than a millisecond.
        LocalDateTime orderedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(createdDate)).toEpochMilli()), ZoneOffset.UTC);
        Duration duration;
        long days;
        String str;
        duration = Duration.between(orderedTime, currentDate);
        days = duration.toDays();
        str = defaultText;
        // toDays truncates, so this branch covers any elapsed time under 48 hours, including
        // negative durations when currentDate is earlier (-5h gives 53); from 48 hours on,
        // defaultText is returned.
        if (days <= 1L) {
            // Example: 30h elapsed gives 48 - 30 = 18; toHours already includes the day.
            long hoursLeft = 48 - duration.toHours();
            str = StringsHelper.getFormatted(R.string.seller_order_text_2, TuplesKt.to("hoursLeft", hoursLeft));
        }
        return str;
    }

    /**
     * Maps lowercase status keys to display labels. Matching is exact and case-sensitive, unknown
     * keys give an empty string, and a null status makes the switch throw NullPointerException.
     */
    public static final String getActionLabel(String status) {
        switch (status) {
            case "instore":
                return "Store";
            case "intransit":
                return "In transit";
            case "actionneeded":
                return "Action needed";
            case "deliveredatrc":
                return "Delivered at RC";
            case "fenbenex":
                return "Seller Return";
            case "customer":
                return "Customer";
            case "customercare":
                return "Customer Care";
            case "initiated":
                return "Initiated";
            case "carrierreturn":
                return "Carrier Return";
            case "invoiced":
                return "Invoiced";
            case "received":
                return "Received";
            case "cancelled":
                return "Cancelled";
        }
        return "";
    }

    /**
     * Returns midnight UTC 179 days before today, so together with getWindowEndMillis the window
     * spans 180 calendar days including today. Fields 1, 2 and 5 are Calendar.YEAR, MONTH and
     * DAY_OF_MONTH.
     */
    public static final long getWindowStartMillis() {
        Calendar calendar;
        calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 0, 0, 0);
        calendar.add(5, -179);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns today at 23:59:59 UTC, the closing bound of the window.
     */
    public static final long getWindowEndMillis() {
        Calendar calendar;
        calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 23, 59, 59);
        return calendar.getTimeInMillis();
    }

    /**
     * Maps upper-case status codes to OrderStatus labels. For ACTION_NEEDED and REFUND_NOW with a
     * non-empty date, it returns the hours-left text instead. Unknown codes come back unchanged,
     * and null comes back as the text "null".
     */
    public static final String getStatusText(String status, String date) {
        if (status != null) {
            switch (status) {
                case "ACTION_NEEDED":
                    if (date != null && date.length() != 0) {
                        // The current time is converted to UTC, matching the UTC parse in
                        // getTimeLeftText.
                        LocalDateTime agingTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(Instant.now().toEpochMilli()), ZoneOffset.UTC);
                        return getTimeLeftText(date, OrderStatus.ACTION_NEEDED.label, agingTime);
                    }
                    return OrderStatus.ACTION_NEEDED.label;
                case "REFUND_NOW":
                    if (date != null && date.length() != 0) {
                        LocalDateTime agingTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(Instant.now().toEpochMilli()), ZoneOffset.UTC);
                        return getTimeLeftText(date, OrderStatus.REFUND_NOW.label, agingTime);
                    }
                    return OrderStatus.REFUND_NOW.label;
                case "IN_TRANSIT":
                    return OrderStatus.IN_TRANSIT.label;
                case "DELIVERED":
                    return OrderStatus.DELIVERED.label;
                case "INITIATED":
                    return OrderStatus.INITIATED.label;
                case "CANCELLED":
                    return OrderStatus.CANCELLED.label;
                case "DISPUTED":
                    return OrderStatus.DISPUTED.label;
                case "KEEP_IT":
                    return OrderStatus.KEEP_IT.label;
                case "COMPLETED":
                    return OrderStatus.COMPLETED.label;
                case "REFUNDED":
                    return OrderStatus.REFUNDED.label;
                default:
                    break;
            }
        }
        return String.valueOf(status);
    }

    /**
     * Tag colour for the same codes that getStatusText handles; null or unknown codes get
     * TERTIARY_PURPLE rather than an exception.
     */
    public static final TagStyle getStatusColor(String status) {
        if (status != null) {
            switch (status) {
                case "ACTION_NEEDED":
                    return TagStyle.TERTIARY_RED;
                case "REFUND_NOW":
                    return TagStyle.TERTIARY_GREEN;
                case "IN_TRANSIT":
                    return TagStyle.TERTIARY_SPARK;
                case "DELIVERED":
                    return TagStyle.TERTIARY_GREEN;
                case "INITIATED":
                    return TagStyle.TERTIARY_SPARK;
                case "CANCELLED":
                    return TagStyle.TERTIARY_BLUE;
                case "DISPUTED":
                    return TagStyle.TERTIARY_GREEN;
                case "KEEP_IT":
                    return TagStyle.TERTIARY_BLUE;
                case "COMPLETED":
                    return TagStyle.TERTIARY_GREEN;
                case "REFUNDED":
                    return TagStyle.TERTIARY_BLUE;
                default:
                    break;
            }
        }
        return TagStyle.TERTIARY_PURPLE;
    }
}
