package feedbackstate

/**
 * Where a seller stands in the feedback prompt sequence: two manual prompts gated by day
 * thresholds, three automatic prompts, or feedback already shared (which ends prompting).
 */
enum class FeedbackState {
    Initial,
    FirstFeedbackPromptShown,
    SecondFeedbackPromptShown,
    FirstAutoPromptShown,
    SecondAutoPromptShown,
    FinalAutoPromptShown,
    SharedWithWalmart,
}
