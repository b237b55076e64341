package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import rs.MetricBinding

/**
 * Figure with its caption, inflated from the metric layout.
 */
open class Metric @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    internal val binding: MetricBinding by lazy(MetricBindingFactory(context, this))

    init {
        orientation = VERTICAL
        binding
    }
}
