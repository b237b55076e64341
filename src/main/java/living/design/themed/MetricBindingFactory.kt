/*
 * Builds a MetricBinding when invoked, inflating it into the given metric view as parent.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import rs.MetricBinding

class MetricBindingFactory(private val context: Context, private val metric: Metric) : () -> MetricBinding {

    override fun invoke(): MetricBinding {
        val inflater = LayoutInflater.from(context)
        return MetricBinding.inflate(inflater, metric)
    }
}
