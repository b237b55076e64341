/*
 * Logs a view event, named by the caller, on the form's progress button as a suspend step. The
 * nested builder callback adds the form's analytics params, a marketing opt-in flag and a referral
 * flag. The referral flag is read from the verification token before tracking starts.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.SignUpFormController
import home.ScreenViewModel

class TrackMarketingOptInCoroutine(
    private val presenter: SignUpFormController,
    private val eventName: String
) {
    suspend fun run() {
        val api = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)

        val isReferred = presenter.hasVerificationToken()

        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            presenter.binding.progressButton,
            eventName,
            MarketingOptInTrackingLambda(presenter, isReferred)
        )
    }

    class MarketingOptInTrackingLambda(
        private val presenter: SignUpFormController,
        private val isReferred: Boolean
    ) : Function1<EventParamsBuilder, Unit> {
        override fun invoke(builder: EventParamsBuilder) {
            builder.addPairs(*presenter.getAnalyticsParams().toTypedArray())
            // The opt-in value is "1" or "0" from the remember checkbox, read when the builder
            // runs rather than when run() was called.
            builder.addPair(
                if (presenter.binding.rememberCheckBox.isChecked) "1" else "0",
                "marketingOptIn"
            )
            // The referral flag goes in as a Boolean, unlike the string opt-in value.
            builder.addPair(isReferred, "isReferredUser")
        }
    }
}
