package living.design.themed.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import listitem.TouchDelegateUpdater

/**
 * Row of a list: an optional left accessory (a checkbox, an icon), the title and an optional right
 * accessory. Taps on the accessories go to the row, unless both have their own click listeners;
 * then the left one gets its own touch area (see [TouchDelegateUpdater]).
 */
open class ListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE,
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var leftAccessory: View? = null

    @JvmField
    var rightAccessory: View? = null

    private val titleView: TextView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0).run {
            try {
                titleView.text = getText(0)
            } finally {
                recycle()
            }
        }
    }

    /** Replaces the accessories; null removes one. */
    fun setAccessories(left: View?, right: View?) {
        leftAccessory?.let { removeView(it) }
        rightAccessory?.let { removeView(it) }
        leftAccessory = left?.also { addView(it, 0) }
        rightAccessory = right?.also { addView(it) }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The touch areas need the laid-out bounds.
        post(TouchDelegateUpdater(this))
    }

    companion object {
        /** Default style attribute of a list item: none. */
        const val DEFAULT_STATE: Int = 0
    }
}
