/*
 * A composite view that shows an optional icon, title, content text, action button and close
 * button, all inflated into this layout through the lazy binding. Each display property writes
 * straight to its child view and hides that view when the value is empty, so a nudge only shows
 * the parts that were given. The constructor applies padding from the theme, reads the styleable
 * attributes through the same setters and then sets the rounded background. The listener setters
 * wrap the lambdas before passing them to the buttons, and the close button is visible only while
 * a close listener is set.
 */
package living.design.themed

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import extensions.resolveAttrValue
import databinding.NudgeBinding
import ui.listeners.PermissionClickListenerB
import ui.listeners.PermissionClickListenerC

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

open class Nudge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access; the init block touches it through the property setters, so the
     * children exist before any attribute is applied.
     */
    internal val binding: NudgeBinding by lazy {
        NudgeBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Keeps its own backing field, unlike the text properties, which read back from their views;
     * null hides the icon view.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.spotIcon.setIcon(value)
            binding.spotIcon.visibility = if (value != null) VISIBLE else GONE
        }

    var action: CharSequence?
        get() = binding.actionButton.text
        set(value) {
            binding.actionButton.text = value
            // Null, empty and whitespace-only text all hide the button, so clearing the action
            // removes it from the layout rather than leaving an empty button.
            binding.actionButton.visibility = if (!value.isNullOrBlank()) VISIBLE else GONE
        }

    var content: CharSequence?
        get() = binding.contentText.text
        set(value) {
            binding.contentText.text = value
            binding.contentText.visibility = if (!value.isNullOrBlank()) VISIBLE else GONE
        }

    var title: CharSequence?
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
            binding.titleText.visibility = if (!value.isNullOrBlank()) VISIBLE else GONE
        }

    init {
        // The theme attribute is resolved to a single value and used on all four sides.
        val defaultPaddingValue = context.theme.resolveAttrValue(DEFAULT_PADDING_RES)
        setPadding(defaultPaddingValue, defaultPaddingValue, defaultPaddingValue, defaultPaddingValue)

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.Nudge, defStyleAttr, 0)
        // Attributes are read by index and pushed through the property setters, so a missing
        // attribute yields null and hides that part.
        icon = typedArray.getDrawable(2)
        title = typedArray.getString(3)
        content = typedArray.getString(1)
        action = typedArray.getString(0)

        background = ContextCompat.getDrawable(context, R.drawable.picto_fill_shape_radius_m)

        // Recycled only after every value has been read, because the typed array cannot be used
        // after recycling.
        typedArray.recycle()
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        val drawable: Drawable? = when (drawableRes) {
            // Zero is treated as no resource, so setIcon(0) clears and hides the icon instead of
            // looking up an invalid drawable.
            0 -> null
            else -> ResourcesCompat.getDrawable(resources, drawableRes, context.theme)
        }
        icon = drawable
    }

    fun setActionListener(listener: ((View) -> Unit)?) =
        binding.actionButton.setOnClickListener(listener?.let { PermissionClickListenerB(it, 0) })

    fun setOnCloseListener(listener: ((View) -> Unit)?) {
        binding.closeButton.setOnClickListener(listener?.let { PermissionClickListenerC(it, 0) })
        // Passing null both removes the click handler and hides the button.
        binding.closeButton.visibility = if (listener != null) VISIBLE else GONE
    }

    companion object {
        /** The theme attribute of the padding on all four sides of a nudge. */
        @JvmField
        val DEFAULT_PADDING_RES = R.attr.spacing_m
    }
}
