package seller.feedback.survey

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.miroro.glass.seller.feedback.databinding.SellerFeedbackSurveyViewBinding

/**
 * The seller feedback form: title, a five-star rating with the chosen rating's question and issue
 * options, a comment field and the seller-help link. The screen fills it from each setup event.
 */
class SellerFeedbackSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: SellerFeedbackSurveyViewBinding

    /** Runs when the seller picks another rating, before the rating goes to the screen's callback. */
    var onChangeRating: () -> Unit = {}

    private var commentWatcher: TextWatcher? = null

    init {
        orientation = VERTICAL
        binding = SellerFeedbackSurveyViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Shows [model]. The setup event comes again after every rating change, so each call replaces
     * the listeners and the option rows of the last one.
     */
    fun setData(
        model: SellerFeedbackSurveyModel,
        onRatingChanged: (Int) -> Unit,
        onCheckedOptionsChange: (List<Boolean>) -> Unit,
        commentWatcher: TextWatcher,
        onSellerHelpClick: () -> Unit,
        getSelectedTags: () -> String
    ) {
        binding.titleText.text = model.title
        showText(binding.subTitleText, model.subTitle)
        showText(binding.commentsTitle, model.commentsTitle)

        val rating = model.selectedRating
        binding.ratingBar.setOnRatingBarChangeListener(null)
        binding.ratingBar.rating = rating.toFloat()
        binding.ratingBar.setOnRatingBarChangeListener { _, value, fromUser ->
            val score = value.toInt()
            if (fromUser && score != model.selectedRating) {
                onChangeRating()
                onRatingChanged(score)
            }
        }

        // The ratings run from the best (five stars) down to the worst (one star).
        val ratings = model.ratings.orEmpty()
        val selected = if (rating in 1..ratings.size) ratings[ratings.size - rating] else null
        showText(binding.ratingLabel, selected?.ratingLabel)
        showText(binding.questionText, selected?.questionText)

        val container = binding.optionsContainer
        container.removeAllViews()
        val options = if (selected?.showOptions == OptionVisibility.CUSTOM) selected.options.orEmpty() else emptyList()
        val checked = model.checkedOptions
        val boxes = options.mapIndexed { index, option ->
            CheckBox(context).apply {
                text = option.optionText
                isChecked = checked != null && index < checked.size && checked[index]
            }
        }
        boxes.forEach { box ->
            box.setOnCheckedChangeListener { _, _ ->
                onCheckedOptionsChange(boxes.map { it.isChecked })
                // Read aloud as the list of chosen options.
                container.contentDescription = getSelectedTags()
            }
            container.addView(box)
        }
        container.visibility = if (boxes.isEmpty()) View.GONE else View.VISIBLE

        binding.commentField.hint = model.hintText
        binding.commentField.editText?.let { editText ->
            this.commentWatcher?.let { editText.removeTextChangedListener(it) }
            editText.addTextChangedListener(commentWatcher)
        }
        this.commentWatcher = commentWatcher

        binding.feedbackHelp.setOnClickListener { onSellerHelpClick() }
    }

    private fun showText(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
