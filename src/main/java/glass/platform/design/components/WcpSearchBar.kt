package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.binding2.SearchBarViews
import app.design.glue.SearchBarClearClickListener
import app.design.glue.SearchBarEditorActionListener
import app.design.glue.SearchBarFocusListener

/**
 * The design-system search bar: a one-line input that submits its text with the keyboard's search
 * action, and, while focused, a link button that clears it. The input takes the full width until
 * it is focused, then shares the row with the button.
 */
class WcpSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val views: SearchBarViews

    /** Called with the text the clear button removed. */
    @JvmField
    var onClear: (String) -> Unit = {}

    /** Called with the text when the keyboard's search action is pressed. */
    @JvmField
    var onSearchAction: (String) -> Unit = {}

    /** Whether the clear button shows while the input is focused. */
    var linkButtonEnabled: Boolean = true
        set(value) {
            field = value
            if (!value) views.clearButton.visibility = View.GONE
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val input = EditText(context).apply {
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        val clearButton = WcpLinkButton(context).apply {
            text = context.getString(android.R.string.cancel)
            visibility = View.GONE
        }
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        views = SearchBarViews(this, input, clearButton)
        input.onFocusChangeListener = SearchBarFocusListener(clearButton, this, input)
        input.setOnEditorActionListener(SearchBarEditorActionListener(this, input))
        clearButton.setOnClickListener(SearchBarClearClickListener(this))
    }

    fun setText(text: CharSequence) {
        views.searchInput.setText(text)
    }

    companion object {
        /** The class's marker, which its Java listeners read before they act. */
        const val stable = 0

        /** Keeps the cursor at the end of the text, so it stays in view after the input is resized. */
        @JvmStatic
        fun refreshEditText(editText: EditText) {
            editText.setSelection(editText.text?.length ?: 0)
        }
    }
}
