package glass.platform.ui.components.view.collapseexpand

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ui.collapse.CollapseAccessibilityDelegate
import glass.platform.android.components.container.R
import glass.platform.android.components.container.ViewClickListener

/**
 * A section with a header (title, description and a toggle arrow) above its content: a tap on the
 * header collapses or expands the content, the first child that is not the header, with an
 * animation. The arrow points up (rotation 0) while expanded and down (-180) while collapsed.
 */
class CollapseExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Title of the header while collapsed, and while expanded when [expandedTitle] is empty. */
    @JvmField
    var title: CharSequence? = null

    /** Title of the header while expanded. */
    @JvmField
    var expandedTitle: CharSequence? = null

    /** Second line of the header. */
    @JvmField
    var description: CharSequence? = null

    /** Run when a [app.ui.collapse.CollapseClickListener] of this section is clicked. */
    @JvmField
    var onClickAction: (() -> Unit)? = null

    /** Called with the new collapsed state when a tap starts collapsing (true) or expanding (false). */
    var onCollapsedChange: ((Boolean) -> Unit)? = null

    /** Called after every tap on the header with [isCollapsed] at that moment. */
    var onToggle: ((Boolean) -> Unit)? = null

    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val separator = View(context)

    /** The arrow that turns with the state. */
    val toggleIcon: ImageView = ImageView(context)

    /** The header row; every other child is the collapsible content. */
    val header: View

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        texts.addView(descriptionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        row.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        toggleIcon.setImageResource(android.R.drawable.arrow_up_float)
        toggleIcon.id = R.id.collapse_icon_open
        row.addView(toggleIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // The separator sits inside the header so that it is never taken for the content.
        header = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            separator.setBackgroundColor(0x1F000000)
            addView(separator, LayoutParams(LayoutParams.MATCH_PARENT, height))
        }
        addView(header, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        header.setOnClickListener(ViewClickListener(this, 1))
        ViewCompat.setAccessibilityDelegate(header, CollapseAccessibilityDelegate(this))
        renderExpander()
        renderCollapsibleState()
        updateSeparator()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        renderExpander()
        renderCollapsibleState()
        updateSeparator()
    }

    private fun content(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != header) return child
        }
        return null
    }

    /** Collapsed while there is no content or the content is gone. */
    fun isCollapsed(): Boolean = content()?.visibility != View.VISIBLE

    fun isExpanded(): Boolean = !isCollapsed()

    /** Spoken state of the section: expanded or collapsed. */
    fun getExpandedStateDescription(): String = context.getString(
        if (isExpanded()) R.string.glass_collapse_tts_header_expanded else R.string.glass_collapse_tts_header_collapsed
    )

    /** Puts the texts of the current state in the header and turns the arrow to match it. */
    fun renderExpander() {
        val expanded = isExpanded()
        titleView.text = if (expanded && !expandedTitle.isNullOrEmpty()) expandedTitle else title
        descriptionView.text = description
        descriptionView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        toggleIcon.rotation = if (expanded) 0f else -180f
    }

    /** Sets [title] and shows it in the header. */
    fun setTitle(title: CharSequence?) {
        this.title = title
        renderExpander()
    }

    /** Tells accessibility services the section's state. */
    fun renderCollapsibleState() {
        ViewCompat.setStateDescription(header, getExpandedStateDescription())
    }

    /** The line under the header shows only above visible content. */
    fun updateSeparator() {
        separator.visibility = if (isExpanded()) View.VISIBLE else View.GONE
    }
}
