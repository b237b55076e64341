package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.auth.views.CollapseTextClickListener
import app.design.glue.CollapseTextAccessibilityDelegate
import app.design.glue.CollapseTextEllipsizeRunnable
import app.design.glue.CollapseTextLinkRunnable

/**
 * Text that shows its first [collapsedLines] lines with an ellipsis, and a link below that expands
 * it to full length and collapses it again. The link only shows when the text needs more lines.
 */
class WcpCollapseText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @get:JvmName("getTextView\$design_components_release")
    internal val textView: TextView = TextView(context)

    @get:JvmName("getLinkButton\$design_components_release")
    internal val linkButton: WcpLinkButton = WcpLinkButton(context)

    /** The view whose announcements report expanding and collapsing. */
    @JvmField
    val contentView: View = textView

    @JvmField
    var expanded: Boolean = false

    @JvmField
    var onExpandedChange: (Boolean) -> Unit = {}

    @JvmField
    var fullText: String = ""

    /** Lines the full text takes at the current width, counted after layout. */
    @JvmField
    var lineCount: Int = 0

    var collapsedLines: Int = DEFAULT_COLLAPSED_LINES
        set(value) {
            field = value
            setExpanded(expanded)
        }

    /** Read after the text by screen readers. */
    var description: String = ""

    var text: CharSequence
        get() = fullText
        set(value) {
            fullText = value.toString()
            textView.text = value
            // Counting lines needs the laid-out width.
            textView.post(CollapseTextLinkRunnable(textView, this))
            setExpanded(expanded)
        }

    init {
        orientation = VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(linkButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        linkButton.visibility = GONE
        linkButton.setOnClickListener(CollapseTextClickListener(this, 2))
        ViewCompat.setAccessibilityDelegate(this, CollapseTextAccessibilityDelegate(this))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0).run {
            try {
                getText(0)?.let { text = it }
            } finally {
                recycle()
            }
        }
        setExpanded(false)
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        linkButton.setIconResource(if (expanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float)
        if (expanded) {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
            textView.contentDescription = null
        } else {
            textView.maxLines = collapsedLines
            // Ellipsizing and the spoken text follow the collapsed lines once they are laid out.
            textView.post(CollapseTextEllipsizeRunnable(textView, this))
        }
    }

    private companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
