/*
 * Holds survey content for one rating; option ordering defaults to ON, the trailing texts to null,
 * and others must be passed.
 */
package seller.feedback.survey

data class Rating(
    val ratingLabel: String?,
    val questionText: String?,
    val showOptions: OptionVisibility?,
    val orderOptionsSequentially: OptionOrder = OptionOrder.ON,
    val options: List<IssueOption>?,
    val commentsTitle: String? = null,
    val confirmationText: String? = null,
    val shareMessageText: String? = null,
    val shareButtonText: String? = null
)
