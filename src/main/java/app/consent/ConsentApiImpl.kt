package app.consent

import androidx.core.os.bundleOf
import app.filter2.ConsentRequest
import app.filter2.ConsentState
import app.permissions.ConsentSheetCallback
import glass.platform.consent.api.ConsentApi
import glass.platform.consent.api.ConsentNeededBottomSheet2
import glass.platform.consent.views.ConsentLocationDetailBottomSheet2Impl
import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl
import kotlinx.coroutines.runBlocking
import location.consent.ConsentToggle

/**
 * The consent API: the stored answer to each consent request (ConsentStore), and the sheets that
 * ask for it. While the consent feature is off, no consent is asked for, so every request reads
 * as given.
 */
class ConsentApiImpl(
    private val consentFeature: ConsentToggle,
    private val store: ConsentStore = ConsentStore.instance,
) : ConsentApi {

    override fun createConsentSheet(consentRequest: ConsentRequest): ConsentState {
        if (!consentFeature.isEnabled) {
            return ConsentState.GIVEN
        }
        // Callers ask from plain (non-suspending) permission checks.
        return runBlocking { store.getConsentStates().getValue(consentRequest) }
    }

    override fun createNeededSheet(
        consentRequest: ConsentRequest,
        consentSheetCallback: ConsentSheetCallback,
        consentTextOverrides: ConsentNeededBottomSheet2.ConsentTextOverrides?,
        consentAnalyticsOverrides: ConsentNeededBottomSheet2.ConsentAnalyticsOverrides?,
    ): ConsentNeededBottomSheet2Impl =
        ConsentNeededBottomSheet2Impl().apply {
            // The sheet reads its request type and overrides from these arguments.
            arguments = bundleOf(
                ConsentNeededBottomSheet2Impl.ARG_CONSENT_TYPE to consentRequest.name,
                ConsentNeededBottomSheet2Impl.ARG_CONSENT_TEXT_OVERRIDES to consentTextOverrides,
                ConsentNeededBottomSheet2Impl.ARG_CONSENT_ANALYTICS_OVERRIDES to consentAnalyticsOverrides,
            )
            listener = consentSheetCallback
        }

    override fun getLocationDetailSheet(): ConsentLocationDetailBottomSheet2Impl =
        ConsentLocationDetailBottomSheet2Impl()

    override suspend fun showConsent(consentRequest: ConsentRequest, consentState: ConsentState) {
        store.saveConsent(consentRequest, consentState)
    }
}
