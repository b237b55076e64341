/*
 * When invoked with a PageEventTracker, records the phone verification-code page view in the
 * account context. Its listener adds three parameters: the fixed method "phone", the retry count
 * from AuthComponent and the fragment's API type.
 */
package app.auth.stepup2

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment
import analytics.pageview.trackPageView

class OtpAnalyticsTracker(
    val fragment: StepUpEnterOtpFragment
) : Function1<PageEventTracker, Unit> {

    override fun invoke(accountTracker: PageEventTracker) {
        accountTracker
            .trackPageView(
                PageEnum.verificationCodePhone,
                ContextNames.accountContext
            ) {
                it.setListener(fun EventParamsBuilder.() {
                    addPair("phone", "verificationMethod")
                    // The retry count is looked up from the registry on each invoke, so it is the
                    // count at the moment the page view is recorded.
                    addPair(
                        ApiRegistry.requireApi(AuthComponent::class.java).retryCount.toString(),
                        "phoneRepeat"
                    )
                    addPair(fragment.getApiType(), "serviceType")
                })
            }
    }
}
