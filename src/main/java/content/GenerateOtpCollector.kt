package content

/**
 * Types of a personalisation content entry, as the member content types of the schema; a type that matches none is TEXT.
 */
enum class GenerateOtpCollector {
    ICON,
    LINK,
    SEPARATOR,
    TEXT,
    UNKNOWN,
}
