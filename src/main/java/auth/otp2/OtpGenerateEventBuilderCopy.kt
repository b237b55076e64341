/*
 * Same steps as OtpGenerateEventBuilder: adds the fragment's page type, the account context and
 * its custom parameters spread into varargs, read at invoke time.
 */
package auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2

internal class OtpGenerateEventBuilderCopy(private val fragment: OtpGenerateFragmentV2) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPage(fragment.pageType)
            addContext(ContextNames.accountContext)
            addPairs(*fragment.customParams.toTypedArray())
        }
    }
}
