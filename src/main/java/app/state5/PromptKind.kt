package app.state5

/**
 * The feedback prompts that a seller screen's dialog can answer, by the request code that the
 * dialog carries; their answers go to the feedback session rather than the screen's view model.
 */
enum class PromptKind(val code: Int) {
    /** The internal build's feedback prompt, answered with a rating. */
    INTERNAL_FEEDBACK(20005),

    /** The external build's feedback prompt. */
    EXTERNAL_FEEDBACK(20006),

    /** The store rating dialog; answering it shows the review alert. */
    STORE_RATING(20007),

    /** The store feedback dialog; answering it opens the feedback screen. */
    STORE_FEEDBACK(20008),
}
