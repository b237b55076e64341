package app.otpverify

import android.view.View
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment
import com.miroro.glass.auth.ui.mellero.otpverify.startFidoPasskey
import app.analytics.info.AnalyticsInformation

/**
 * Click listener for the FIDO passkey button in the OTP verification screen.
 */
class FidoPasskeyClickListener(
    private val fragment: OtpVerificationFragment
) : View.OnClickListener {

    /**
     * Called when the FIDO passkey button is clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // The page type and custom params are read from the fragment at click time, so each tap
        // reports its current values.
        val pageEnum = fragment.pageType
        val customParams = fragment.customParams

        // Same parameters, with the verification method reported as the passkey
        val copyCustomParams = mutableListOf<Pair<String, Any>>().apply {
            // Entry order is preserved. Only pairs keyed "verificationMethod" are rewritten, and
            // if no such key exists the list is copied unchanged. The original list is never
            // modified.
            customParams.forEach { pair ->
                if (pair.first == "verificationMethod") {
                    add(pair.first to "fidoPasskey")
                } else {
                    add(pair)
                }
            }
        }

        val fidoRequest = AnalyticsInformation(
            pageEnum = pageEnum,
            analyticsAttributes = copyCustomParams
        )
        // The login identifier is mapped twice, from OtpAuthIdentifier to a login identifier and
        // then to an auth identifier, before it is handed to the view model.
        fragment.viewModel.startFidoPasskey(
            fidoRequest,
            IdentifierMapper.toOtpAuthIdentifier(OtpAuthIdentifiers.toLoginIdentifier(fragment.authOperation.otpAuthIdentifier))
        )
    }
}
