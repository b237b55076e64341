/*
 * Fills an analytics event builder from a generation fragment: its page type, the account context,
 * then its custom parameters spread as varargs, all read when invoked.
 */
package auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2

internal class OtpGenerateEventBuilder(private val fragment: OtpGenerateFragmentV2) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPage(fragment.pageType)
            addContext(ContextNames.accountContext)
            addPairs(*fragment.customParams.toTypedArray())
        }
    }
}
