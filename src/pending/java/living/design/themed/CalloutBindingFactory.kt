package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import databinding.CalloutBinding

/**
 * Inflates with attachToRoot true, so the layout is added straight into the callout.
 */
class CalloutBindingFactory(private val context: Context, private val callout: Callout) : () -> CalloutBinding {

    override fun invoke(): CalloutBinding {
        val inflater = LayoutInflater.from(context)
        val binding = CalloutBinding.inflate(inflater, callout, true)
        return binding
    }
}
