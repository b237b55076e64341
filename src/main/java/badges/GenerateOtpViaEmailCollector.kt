package badges

/**
 * Style ids of a plain badge, matched by name ignoring case; a style that matches none is UNKNOWN.
 */
enum class GenerateOtpViaEmailCollector {
    UNKNOWN,
}
