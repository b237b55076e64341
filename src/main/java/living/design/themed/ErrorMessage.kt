/*
 * A constraint layout that shows an error state with a title, body text, an optional image and up
 * to two action buttons. The binding is inflated into this view on first access, which happens in
 * init when the styled attributes are read. Setters write straight to the bound views, and getters
 * read the values back from those views. Buttons and the image are visible only while they have
 * non-blank text or a drawable.
 */
package living.design.themed

import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ui.listeners.ErrorClickListener
import ui.listeners.PermissionClickListener
import ui.listeners.StyleableAttrs
import living.design.databinding.LivingDesignErrorMessageBinding

open class ErrorMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated on first use; the factory inflates it with this view as
     * parent.
     */
    internal val binding: LivingDesignErrorMessageBinding by lazy(ErrorMessageBindingFactory(context, this))

    var title: CharSequence? = null
        get() = binding.title.text
        set(title) {
            field = title
            binding.title.text = title
        }

    var content: CharSequence? = null
        get() = binding.content.text
        set(content) {
            field = content
            binding.content.text = content
        }

    var media: Drawable?
        get() = binding.media.drawable
        set(drawable) {
            binding.media.setImageDrawable(drawable)
            // Hidden when the drawable is null. When a drawable is present, the view's aspect
            // ratio is set from the drawable's intrinsic size.
            binding.media.isVisible = drawable != null
            drawable?.let {
                binding.media.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Example: a 240 by 160 drawable gives the ratio "240:160".
                    dimensionRatio = "${it.intrinsicWidth}:${it.intrinsicHeight}"
                }
            }
        }

    var mediaContentDescription: CharSequence? = null
        get() = binding.media.contentDescription
        set(contentDescription) {
            field = contentDescription
            binding.media.apply {
                this.contentDescription = contentDescription
                // A null or blank description takes the image out of accessibility, so screen
                // readers skip it.
                importantForAccessibility =
                    if (contentDescription.isNullOrBlank()) View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

    var primaryActionLabel: CharSequence? = null
        get() = binding.primaryAction.text
        set(label) {
            field = label
            binding.primaryAction.text = label
            // Visible only for a non-blank label; for example, "  " hides the button.
            binding.primaryAction.isVisible = label.isNullOrBlank().not()
            // The secondary action keeps the visibility given by its own label.
            binding.secondaryAction.isVisible = binding.secondaryAction.text.isNullOrBlank().not()
        }

    var secondaryActionLabel: CharSequence? = null
        get() = binding.secondaryAction.text
        set(label) {
            field = label
            binding.secondaryAction.text = label
            binding.secondaryAction.isVisible = label.isNullOrBlank().not()
        }

    init {
        // The indices address positions in StyleableAttrs.styleableF, so they must follow its
        // order. Each value passes through the property setters, so the visibility and
        // accessibility rules apply to XML values too. The typed array is recycled after reading.
        context.obtainStyledAttributes(attrs, StyleableAttrs.styleableF, defStyleAttr, DEFAULT_VALUE).apply {
            title = getString(0)
            content = getString(1)
            media = getDrawable(2)
            mediaContentDescription = getString(3)
            primaryActionLabel = getString(4)
            secondaryActionLabel = getString(5)
        }.recycle()
    }

    fun setMedia(@DrawableRes resId: Int) {
        // ID_NULL clears the image and hides it; any other id is resolved against the current
        // theme.
        media = if (resId == Resources.ID_NULL) null else ResourcesCompat.getDrawable(resources, resId, context.theme)
    }

    fun setPrimaryActionListener(listener: (View) -> Unit) {
        // Replaces any earlier click listener on the primary button.
        binding.primaryAction.setOnClickListener(ErrorClickListener(listener))
    }

    fun setSecondaryActionListener(listener: (View) -> Unit) {
        // Replaces any earlier click listener on the secondary button.
        binding.secondaryAction.setOnClickListener(PermissionClickListener(listener, 0))
    }

    companion object {
        /**
         * Passed as defStyleRes; 0 means no default style resource is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
