/*
 * Reports the verify screen in the account context each time it runs; the page data it receives is
 * never read.
 */
package auth.otp.nav

import analytics.pageview.AnalyticsPageData
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment

class GenerateEmailOtpTrackingLambda(private val fragment: GenerateZalneNixFragment) : (AnalyticsPageData) -> kotlin.Unit {
    override fun invoke(pageData: AnalyticsPageData) {
        fragment.trackPage(PageEnum.verifyScreen, ContextNames.accountContext, null)
    }
}
