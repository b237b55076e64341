package seller.feedback.survey

import candidate.Candidate

/**
 * The var fields hold user input and page progress and change in place; commentsLength defaults to
 * 500, and a survey without a disclaimer leaves disclaimerText empty.
 */
data class SellerFeedbackSurveyModel(
    val title: String,
    val subTitle: String?,
    val secondaryHeading: String?,
    private val questionText: String = "",
    val commentsTitle: String?,
    private val commentsLength: Int? = 500,
    private val commentsInstruction: String? = "",
    val confirmationText: String?,
    val disclaimerText: String = "",
    var pageType: Int = 1,
    val submitText: String,
    @JvmField var rating: Int = 0,
    val ratings: List<Rating>?,
    val options: List<IssueOption>?,
    val hintText: String,
    var selectedRating: Int = 0,
    var checkedOptions: List<Boolean>? = null,
    @JvmField var comments: String = ""
) : Candidate
