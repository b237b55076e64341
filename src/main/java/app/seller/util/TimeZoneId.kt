package app.seller.util

/**
 * The time zone that dates are shown in: the device's own zone, or UTC.
 */
enum class TimeZoneId(val id: String) {
    DEFAULT("Default"),
    UTC("UTC"),
    PST("America/Los_Angeles"),
}
