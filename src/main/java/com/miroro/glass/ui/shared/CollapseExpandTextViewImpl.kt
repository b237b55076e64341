package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.CollapseExpandClickListener
import app.listeners.CollapseExpandToggleListener

/**
 * Body text that shows its first [collapsedLineCount] lines with an ellipsis. Of [type] EXPAND, a
 * "read more" link below the text expands it; of type COLLAPSE, a toggle image expands it and
 * collapses it again. The controls only show when the text needs more lines (see [LayoutUpdater]).
 */
class CollapseExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Which control the text offers: the expand link or the collapse/expand toggle. */
    enum class Type { EXPAND, COLLAPSE }

    @get:JvmName("getTextView\$feature_ui_shared_release")
    internal val textView: TextView = TextView(context)

    /** The body text, as the layout pass reads it. */
    val bodyTextView: TextView
        get() = textView

    /** The link that expands the text. */
    val expandView: TextView = TextView(context)

    /** The image that expands and collapses the text; it gets the focus after an expand. */
    @JvmField
    val toggleButton: ImageView = ImageView(context)

    val toggleImage: ImageView
        get() = toggleButton

    var type: Type = Type.EXPAND
        set(value) {
            field = value
            requestLayoutUpdate()
        }

    @JvmField
    var expanded: Boolean = false

    /** Called with the clicked control after every expand or collapse click. */
    @JvmField
    var onToggle: Function1<View, Unit> = EmptyViewListener

    /** Lines shown while collapsed. */
    @get:JvmName("getCollapsedLineCount\$feature_ui_shared_release")
    internal var collapsedLineCount: Int = DEFAULT_COLLAPSED_LINES
        set(value) {
            field = value
            setExpanded(expanded)
        }

    val collapsedLines: Int
        get() = collapsedLineCount

    /** Most lines counted and shown while expanded. */
    var maxExpandedLineCount: Int = Int.MAX_VALUE

    /** Lines the full text takes at the current width, counted after layout. */
    var totalLineCount: Int = 0

    val lineCount: Int
        get() = totalLineCount

    /** Draws the body text struck through; the controls then follow only [type]. */
    var strikeThroughBodyText: Boolean = false
        set(value) {
            field = value
            textView.paintFlags = if (value) {
                textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            requestLayoutUpdate()
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            setExpanded(expanded)
        }

    init {
        orientation = VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        expandView.setText(R.string.collapse_expand_text_read_more)
        addView(expandView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        toggleButton.setImageResource(android.R.drawable.arrow_down_float)
        addView(toggleButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        expandView.visibility = GONE
        toggleButton.visibility = GONE
        expandView.setOnClickListener(CollapseExpandClickListener(this))
        toggleButton.setOnClickListener(CollapseExpandToggleListener(this))
        setExpanded(false)
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        textView.maxLines = if (expanded) maxExpandedLineCount else collapsedLineCount
        toggleButton.setImageResource(if (expanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float)
        toggleButton.contentDescription = context.getString(
            if (expanded) R.string.collapse_expand_text_show_less else R.string.collapse_expand_text_read_more
        )
        requestLayoutUpdate()
    }

    /** Counts the lines and sets the controls and the ellipsis once the text is laid out. */
    private fun requestLayoutUpdate() {
        textView.post(LayoutUpdater(textView, this, textView.text.toString()))
    }

    private companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
