/*
 * Shows a list of questions, each as a numbered label over a group of radio buttons with one
 * button per choice. The diff treats two items as the same only on full equality, and treats a
 * matched row as unchanged while its question text matches. Creating a holder inflates the row and
 * looks up its two child views by id, and it throws if either is missing. Binding then fills those
 * views from the Question at that position.
 */
package app.questionlist

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemQuestionBinding
import app.styledtext.StringsHelper
import views.ViewFinder
import app.viewholder.ItemViewHolder
import com.miroro.glass.auth.service.wire.Question
import living.design.widget.Radio
import viewutil.ContextExtensions
import android.view.LayoutInflater

class QuestionAdapter(diffCallback: DiffUtil.ItemCallback<Question>) :
    ListAdapter<Question, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Question> = QuestionDiffCallback()
    }

    class QuestionDiffCallback : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(questionOldItem: Question, questionNewItem: Question): Boolean {
            // Uses whole-object equality, so any changed field makes the diff treat the row as a
            // removal plus an insertion rather than an update.
            return questionOldItem == questionNewItem
        }

        override fun areContentsTheSame(questionOldItem: Question, questionNewItem: Question): Boolean {
            // For rows already matched, only the question text decides whether the row is redrawn.
            return questionOldItem.questionText == questionNewItem.questionText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout
                .item_question, parent, false)
        // Id of the child view reported when binding fails
        var missingId = R.id.radio_group
        val radioGroup = ViewFinder.findChildView(R.id.radio_group, view) as RadioGroup?
        if (radioGroup != null) {
            // Switched before the next lookup so the thrown message names the view that was
            // actually not found.
            missingId = R.id.question_text_view
            val questionTextView = ViewFinder.findChildView(R.id.question_text_view, view) as TextView?
            if (questionTextView != null) {
                // Assumes the inflated root is a ConstraintLayout; any other root type fails here
                // with a ClassCastException.
                val itemQuestionBinding = ItemQuestionBinding(view as ConstraintLayout, radioGroup, questionTextView)
                return ItemViewHolder(itemQuestionBinding)
            }
        }
        // Reached when either lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast holds because onCreateViewHolder only ever returns an
        // ItemViewHolder.
        val itemViewHolder: ItemViewHolder = holder as ItemViewHolder

        val question: Question? = getItem(position)
        question?.let {

            // Labels are one-based, so position 0 shows as question 1.
            val questionIndex = position + 1
            val binding: ItemQuestionBinding = itemViewHolder.binding

            with(binding) {
                val context = root.context
                // Clears the radios left from the last question bound to this recycled row;
                // without it, choices would pile up.
                radioGroup.removeAllViews()

                question.questionText.let { questionText ->
                    questionText?.let {
                        // Fills the label string's named placeholders with the question's number
                        // and text.
                        questionTextView.text = StringsHelper
                            .getFormatted(
                                R.string.uap_question_label,
                                "questionIndex" to questionIndex,
                                "questionText" to questionText
                            )
                    }
                }

                // A single params object is built per bind and shared by every radio added below.
                val params = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT
                ).apply {
                    // The top margin comes from a theme dimension attribute, resolved to pixels
                    // for this context.
                    val marginTopInPx = ContextExtensions.getThemeDimensionPixelSize(context, R
                        .attr.dynamicSpace0)
                    setMargins(0, marginTopInPx, 0, 0)
                }

                question.questionChoices.forEach { choiceText ->
                    with(Radio(context, null)) {
                        // Normalises case, so "YES PLEASE" becomes "Yes please", and a null choice
                        // becomes an empty label.
                        text = choiceText.orEmpty().lowercase().replaceFirstChar(Char::uppercase)
                        setTextAppearance(R.style.TextAppearance_Livingdesign_Body1)
                        // With both flags off, the radio takes focus neither from the keyboard nor
                        // in touch mode.
                        isFocusable = false
                        isFocusableInTouchMode = false
                        layoutParams = params
                        radioGroup.addView(this)
                    }
                }
            }
        }
    }
}
