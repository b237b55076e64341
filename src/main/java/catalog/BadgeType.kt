package catalog

/**
 * Types of a badge's content, as the badge content types of the schema; a type that matches none is UNKNOWN.
 */
enum class BadgeType {
    BOLD_TEXT,
    DATETIME,
    ICON,
    LINK,
    SEPARATOR,
    TEXT,
    UNKNOWN,
}
