/*
 * Builds the alert layout binding when invoked, inflating it with the given alert view as parent
 * and attaching it there.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import living.design.databinding.LivingDesignAlertBinding

class AlertBindingFactory(private val context: Context, private val alert: Alert) : () -> LivingDesignAlertBinding {

    override fun invoke(): LivingDesignAlertBinding {
        val inflater = LayoutInflater.from(context)
        return LivingDesignAlertBinding.inflate(inflater, alert, true)
    }
}
