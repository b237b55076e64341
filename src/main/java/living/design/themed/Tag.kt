package living.design.themed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import databinding.TagBinding

/**
 * Short label on a rounded background, inflated from the tag layout.
 */
open class Tag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: TagBinding by lazy(TagBindingFactory(context, this))

    var text: CharSequence?
        get() = binding.text.text
        set(value) {
            binding.text.text = value
        }

    /**
     * Shows [title] on the background that [styleProvider] makes for this tag's context, in the
     * text appearance [textStyleProvider].
     */
    fun setValues(title: CharSequence?, styleProvider: (Context) -> Drawable, @StyleRes textStyleProvider: Int) {
        text = title
        background = styleProvider(context)
        TextViewCompat.setTextAppearance(binding.text, textStyleProvider)
    }

    /**
     * Shows [text] on the background [backgroundRes] in the text appearance [textStyle]; a given
     * [iconTint] colours the tag's icon.
     */
    fun setValues(iconTint: Int? = null, text: CharSequence?, @DrawableRes backgroundRes: Int, @StyleRes textStyle: Int) {
        setValues(text, { ContextCompat.getDrawable(it, backgroundRes)!! }, textStyle)
        if (iconTint != null) {
            TextViewCompat.setCompoundDrawableTintList(binding.text, ColorStateList.valueOf(iconTint))
        }
    }

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0).run {
            try {
                binding.text.text = getText(0)
            } finally {
                recycle()
            }
        }
    }
}
