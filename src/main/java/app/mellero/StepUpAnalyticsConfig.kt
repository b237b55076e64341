package app.mellero

import app.auth.util.ContextNames
import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment

internal class StepUpAnalyticsConfig(private val owner: OtpAuthBaseFragment) :
    (EventParamsBuilder) -> Unit {
    /**
     * Adds the page, then the account context, then every custom param as a pair.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(owner.pageType)
        builder.addContext(ContextNames.accountContext)
        builder.addPairs(*owner.customParams.toTypedArray())
    }
}
