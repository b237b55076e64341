package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import databinding.ProgressIndicatorBinding

/**
 * Progress bar of the design system, inflated from the progress indicator layout.
 */
open class ProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: ProgressIndicatorBinding by lazy(ProgressIndicatorBindingFactory(context, this))

    init {
        binding
    }
}
