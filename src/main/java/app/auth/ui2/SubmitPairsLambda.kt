/*
 * Adds every entry of the create-account fragment's customParams to an event builder, read when
 * the builder callback runs.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class SubmitPairsLambda(private val fragment: CreateAccountFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.customParams.toTypedArray())
    }
}
