/*
 * Lazily builds a ProgressIndicatorBinding by inflating it into the given indicator when invoked.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater

import databinding.ProgressIndicatorBinding

class ProgressIndicatorBindingFactory(private val context: Context, private val indicator: ProgressIndicator) :
    () -> ProgressIndicatorBinding {
    override operator fun invoke(): ProgressIndicatorBinding {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated views to the indicator as they are created.
        return ProgressIndicatorBinding.inflate(inflater, indicator, true)
    }
}
