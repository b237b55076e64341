package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.auth.views.SwitchClickListener
import app.design.glue.AccordionAccessibilityDelegate
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import ui.animation.CollapseAnimation

/**
 * A section with a header (title, subtitle and an arrow) above its content, the first child that
 * is not the header. A tap on the header expands or collapses the content with an animation; the
 * arrow stands at 0 degrees while collapsed and at -180 while expanded. The section starts
 * collapsed unless its content is visible.
 */
class WcpAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The header's texts; screen readers read them as the header's description. */
    class Group(
        @JvmField val titleView: TextView,
        @JvmField val subtitleView: TextView,
    ) {
        val accessibilityText: String
            get() = listOf(titleView.text, subtitleView.text)
                .filter { !it.isNullOrEmpty() }
                .joinToString(", ")
    }

    @get:JvmName("getGroup\$design_components_release")
    internal val group = Group(TextView(context), TextView(context))

    /** The arrow that turns with the state. */
    @JvmField
    val expandIcon = ImageView(context)

    private val divider = View(context)

    /** The header row; every other child is content. */
    @JvmField
    val headerView: View

    /** Called with the new state when a tap starts expanding (true) or collapsing (false). */
    @JvmField
    var onExpandedChanged: ((Boolean) -> Unit)? = null

    /** Called after every tap on the header with [isExpanded] at that moment. */
    @JvmField
    var onHeaderClicked: ((Boolean) -> Unit)? = null

    var title: CharSequence?
        get() = group.titleView.text
        set(value) {
            group.titleView.text = value
            updateHeaderState()
        }

    var subtitle: CharSequence?
        get() = group.subtitleView.text
        set(value) {
            group.subtitleView.text = value
            updateHeaderState()
        }

    init {
        orientation = VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(group.titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(group.subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(expandIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        expandIcon.setImageResource(android.R.drawable.arrow_down_float)
        // The divider sits inside the header so that it is never taken for the content.
        headerView = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            divider.setBackgroundColor(0x1F000000)
            addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, height))
        }
        addView(headerView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        headerView.setOnClickListener(SwitchClickListener(this, 2))
        ViewCompat.setAccessibilityDelegate(headerView, AccordionAccessibilityDelegate(this))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title), defStyleAttr, 0).run {
            try {
                group.titleView.text = getText(0)
            } finally {
                recycle()
            }
        }
        renderState()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        renderState()
    }

    private fun content(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != headerView) return child
        }
        return null
    }

    /**
     * Expanded while the content is visible and not collapsing; a collapse that has started
     * counts as collapsed, so the state turns with the tap.
     */
    fun isExpanded(): Boolean {
        val content = content() ?: return false
        val animation: Animation? = content.animation
        val collapsing = animation is CollapseAnimation && !animation.hasEnded()
        return content.visibility == View.VISIBLE && !collapsing
    }

    private fun renderState() {
        val expanded = isExpanded()
        expandIcon.rotation = if (expanded) -180f else 0f
        expandIcon.contentDescription = stateText(expanded)
        updateHeaderState()
        updateDividerState()
        updateAccessibilityState()
    }

    private fun stateText(expanded: Boolean): String = StringsHelper.getString(
        if (expanded) R.string.switch_click_content_description_2 else R.string.switch_click_content_description
    )

    /** Shows the subtitle only when there is one, and marks the header selected while expanded. */
    fun updateHeaderState() {
        group.subtitleView.visibility = if (group.subtitleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        headerView.isSelected = isExpanded()
    }

    /** The line under the header shows only above visible content. */
    fun updateDividerState() {
        divider.visibility = if (isExpanded()) View.VISIBLE else View.GONE
    }

    /** Tells accessibility services the section's state. */
    fun updateAccessibilityState() {
        ViewCompat.setStateDescription(headerView, stateText(isExpanded()))
    }
}
