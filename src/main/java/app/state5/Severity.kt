package app.state5

/**
 * How serious a message is; a message event carries its ordinal, which picks the alert's look.
 */
enum class Severity {
    Success,
    Info,
    Warning,
    Error,
}
