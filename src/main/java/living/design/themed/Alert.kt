package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import living.design.databinding.LivingDesignAlertBinding
import ui.listeners.AlertLayoutListener

/**
 * Inline message with an icon and a message text, inflated from the alert layout. A message that
 * wraps onto several lines aligns the row to the top instead of centring it. A layout gives the
 * message with `android:text`, for an alert whose code only shows or hides it.
 */
open class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INIT_MARKER,
) : LinearLayout(context, attrs, defStyleAttr) {

    @get:JvmName("getBinding\$living_design_3_5_release")
    internal val binding: LivingDesignAlertBinding by lazy(AlertBindingFactory(context, this))

    open var text: CharSequence?
        get() = binding.message.text
        set(value) {
            binding.message.text = value
        }

    /** Colours the alert's background and its message; the action button keeps its theme's colours. */
    fun setColors(@ColorInt background: Int, @ColorInt foreground: Int) {
        setBackgroundColor(background)
        binding.message.setTextColor(foreground)
    }

    /** Shows an action button with [text] that runs [onClick]; a null text hides it. */
    fun setAction(text: CharSequence?, onClick: () -> Unit) {
        binding.action.text = text
        binding.action.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        binding.action.setOnClickListener { onClick() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflates the layout into this view.
        binding.action.visibility = GONE
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            getText(0)?.let { this@Alert.text = it }
            recycle()
        }
        viewTreeObserver.addOnGlobalLayoutListener(AlertLayoutListener(this))
    }

    companion object {
        /** Default style attribute of an alert: none, its look comes from the inflated layout. */
        const val INIT_MARKER: Int = 0

        /**
         * Called on every layout pass: the gravity carries its horizontal part, as LinearLayout stores it,
         * so that an unchanged gravity asks for no new layout.
         */
        @JvmStatic
        fun setMultiline(alert: Alert, multiline: Boolean) {
            alert.gravity = (if (multiline) Gravity.TOP else Gravity.CENTER_VERTICAL) or Gravity.START
        }
    }
}
