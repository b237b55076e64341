/*
 * Builds the callout layout binding when invoked, inflating it with the given callout view as
 * parent and attaching it there.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import living.design.databinding.LivingDesignCalloutBinding

class CalloutBindingFactory(private val context: Context, private val callout: Callout) : () -> LivingDesignCalloutBinding {

    override fun invoke(): LivingDesignCalloutBinding {
        val inflater = LayoutInflater.from(context)
        return LivingDesignCalloutBinding.inflate(inflater, callout, true)
    }
}
