package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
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
