package glass.platform.tempo.components.widget.paging.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicklistener.FooterClickListener
import databinding.ViewPagingFooterBinding
import glass.platform.tempo.components.R
import styledtext.readText
import viewutil.getThemeDimension

/**
 * A footer for paged content that shows a spinner while loading, or a message and a retry button on error.
 *
 * @param context The context to use to construct this view.
 */
class PagingFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: ViewPagingFooterBinding =
        ViewPagingFooterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A listener for the footer's user interaction.
     */
    var onRetryClick: (String) -> Unit = {}

    /**
     * Whether an error occurred while getting the next page of results.
     */
    var error: Boolean = false
        set(value) {
            // Visibility is refreshed on every assignment, even when the value does not change.
            field = value
            updateVisibility()
        }

    init {
        val horizontalPadding = context.getThemeDimension(R.attr.tempoContentHPadding).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        val textView: TextView = binding.textView
        // The typed array is read only for the initial message text.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrs)
        textView.text = readText(typedArray)

        // The click listener gets this footer itself, not the retry lambda.
        binding.button.setOnClickListener(FooterClickListener(this))
        updateVisibility()
    }

    /**
     * The spinner and the error views are mutually exclusive; INVISIBLE rather than GONE keeps the
     * footer height the same in both states.
     */
    fun updateVisibility() {
        binding.spinner.visibility = if (error) View.INVISIBLE else View.VISIBLE
        listOf(binding.textView, binding.button).forEach { view ->
            view.visibility = if (error) View.VISIBLE else View.INVISIBLE
        }
    }
}
