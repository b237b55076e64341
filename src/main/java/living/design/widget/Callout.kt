package living.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.state.pair.ComponentPair
import app.state.pair.ThemeCallbacksHolder
import callout.ArrowCallout
import callout.ArrowCallout.ArrowAlignment

/**
 * Tooltip bubble shown next to an anchor view, with an arrow pointing at the anchor and a close
 * button. It is added programmatically to the anchor's nearest CoordinatorLayout (or the content
 * frame); subclasses decide how it is laid out and how it follows the anchor.
 */
abstract class Callout(context: Context) : FrameLayout(context) {

    /** Side of the anchor on which the callout sits. */
    enum class Position { LEFT, ABOVE, RIGHT, BELOW }

    private val textView: TextView = TextView(context)
    private val closeButton: ImageButton = ImageButton(context)

    /** The bubble; it carries the arrow background and is shifted by the scroll behaviours. */
    val container: LinearLayout = LinearLayout(context)

    var anchorPosition: Position = Position.BELOW
        private set

    var arrow: ArrowAlignment = ArrowAlignment.CENTER
        private set

    /** Distance from the bubble's side to the arrow's tip when the arrow is not centred. */
    val arrowOffset: Int = ArrowCallout.arrowOffset(context)

    /** Width of the bubble, so positions can be worked out before layout. */
    val fixedWidth: Int

    /** Tracking data of the shown callout, handed to the theme callbacks. */
    @JvmField
    var componentPair: ComponentPair? = null

    /** Runs when the user closes the callout, before it is dismissed. */
    @JvmField
    var onClose: () -> Unit = {}

    private var onDismissClick: ((View) -> Unit)? = null

    init {
        val metrics = resources.displayMetrics
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics).toInt()
        fixedWidth = minOf(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_WIDTH_DP, metrics).toInt(),
            metrics.widthPixels - 2 * padding
        )
        clipChildren = false
        id = View.generateViewId()

        textView.setTextColor(TEXT_COLOR)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.setColorFilter(TEXT_COLOR)
        closeButton.background = null
        closeButton.contentDescription = context.getString(android.R.string.cancel)
        closeButton.setOnClickListener { view ->
            onDismissClick?.invoke(view)
            onClose()
            dismiss()
        }

        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL
        container.setPadding(padding, padding, padding / 2, padding)
        container.addView(textView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        container.addView(closeButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(fixedWidth, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun getText(): CharSequence = textView.text

    fun setOnDismissClick(listener: (View) -> Unit) {
        onDismissClick = listener
    }

    /** Layout params for this callout in the container it is added to. */
    open fun createLayoutParams(anchorView: View, position: Position): ViewGroup.LayoutParams =
        CoordinatorLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /** Moves the callout next to its anchor. */
    abstract fun updatePosition()

    abstract fun getAnchorView(): View?

    /**
     * Adds the callout next to [anchorView]. The arrow is moved to the side when a centred bubble
     * would leave the screen.
     */
    open fun show(anchorView: View, position: Position, extras: Bundle?) {
        val host = findHost(anchorView) ?: return
        anchorPosition = position

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorCenterX = location[0] + anchorView.width / 2
        val screenWidth = resources.displayMetrics.widthPixels
        arrow = when {
            position == Position.LEFT || position == Position.RIGHT -> ArrowAlignment.CENTER
            anchorCenterX - fixedWidth / 2 < 0 -> ArrowAlignment.LEFT
            anchorCenterX + fixedWidth / 2 > screenWidth -> ArrowAlignment.RIGHT
            else -> ArrowAlignment.CENTER
        }
        val arrowSize = ArrowCallout.arrowSize(context)
        when (position) {
            Position.ABOVE -> setPadding(0, 0, 0, arrowSize)
            Position.BELOW -> setPadding(0, arrowSize, 0, 0)
            Position.LEFT -> setPadding(0, 0, arrowSize, 0)
            Position.RIGHT -> setPadding(arrowSize, 0, 0, 0)
        }
        container.background = ArrowCallout.create(context, position, arrow).apply {
            fillColor = ColorStateList.valueOf(FILL_COLOR)
        }

        val pair = ComponentPair(extras ?: Bundle(), this)
        componentPair = pair
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                ThemeCallbacksHolder.defaultCallbacks?.onChange(context, pair)
            }

            override fun onViewDetachedFromWindow(v: View) {
                ThemeCallbacksHolder.defaultCallbacks?.onDetach(context, pair)
            }
        })
        host.addView(this, createLayoutParams(anchorView, position))
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updatePosition() }
    }

    /** Fades the callout out, then removes it. */
    open fun dismiss() {
        animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { dismissNow() }.start()
    }

    /** Removes the callout at once. */
    open fun dismissNow() {
        animate().cancel()
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun findHost(anchorView: View): ViewGroup? {
        var content: ViewGroup? = null
        var current: View? = anchorView
        while (current != null) {
            if (current is CoordinatorLayout) return current
            if (current.id == android.R.id.content && current is ViewGroup) content = current
            current = current.parent as? View
        }
        return content
    }

    private companion object {
        const val MAX_WIDTH_DP = 280f
        const val FADE_DURATION_MS = 150L
        const val FILL_COLOR = 0xFF2E2F32.toInt()
        const val TEXT_COLOR = 0xFFFFFFFF.toInt()
    }
}
