package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import rs.IdentityStateCollector

/**
 * Inflates with attachToRoot true, so the layout is added straight into the alert.
 */
class AlertBindingFactory(private val context: Context, private val alert: Alert) : () -> IdentityStateCollector {

    override fun invoke(): IdentityStateCollector {
        val inflater = LayoutInflater.from(context)
        val binding = IdentityStateCollector.inflate(inflater, alert, true)
        return binding
    }
}
