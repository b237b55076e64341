package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import rs.RewardModel

/**
 * Inflates with attachToRoot true, so the layout is added straight into the callout.
 */
class CalloutBindingFactory(private val context: Context, private val callout: Callout) : () -> RewardModel {

    override fun invoke(): RewardModel {
        val inflater = LayoutInflater.from(context)
        val binding = RewardModel.inflate(inflater, callout, true)
        return binding
    }
}
