package components

/** What a configurable button does when tapped: it opens its link as a deep link. */
enum class CtaActionType {
    TRIGGER_DEEP_LINK,
}
