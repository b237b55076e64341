/*
 * Pairs an option's uid and text; both default to null.
 */
package seller.feedback.survey

data class IssueOption(
    val uid: String? = null,
    val optionText: String? = null,
    )
