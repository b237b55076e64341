/*
 * Switches to the tapped partner by fetching its seller profile. On success it saves the profile
 * as session info, then reads the mart accounts and session info back to start a session through
 * SessionStarter, and posts Empty. On failure it logs the error details and posts
 * ErrorSwitchSeller.
 */
package partnersearch2

import app.analytics4.SessionStarter
import app.result.ApiError
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.service.ProfileSessionInfo
import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo
import partnersearch.PartnerSearchState.Empty
import partnersearch.PartnerSearchState.ErrorSwitchSeller
import seller.access.SellerAccessMessageHandler
import logging.Logger3

class PartnerSelectSuspend(private val partnerInfo: PartnerInfo, private val viewModel: DraneToViewModel) {
    suspend operator fun invoke() {
        // The handler is optional: when getApi yields null, the message is skipped and the switch
        // still goes ahead.
        ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.showAccessMessage()
        val api = ApiRegistry.requireApi(CalviTraService::class.java)
        // A null partner id is sent as an empty string instead of stopping the request.
        val result =
            api.fetchSellerProfile(viewModel.entries, partnerInfo.id.orEmpty())
                .executeRequest()

        if (result.isSuccess()) {
            ApiRegistry.requireApi(CalviTraService::class.java)
                .saveSessionInfo(result.data as ProfileSessionInfo)
            val martAccounts = ApiRegistry.requireApi(CalviTraService::class.java).getMartAccounts()
            val partnerId = martAccounts?.partnerId
            val sessionInfo = ApiRegistry.requireApi(CalviTraService::class.java).getSessionInfo()
            val loginId = sessionInfo?.loginId
            // partnerId comes from the mart accounts and loginId from the stored session info; if
            // either is null, no session is started, but Empty is still posted.
            if (loginId != null && partnerId != null) {
                ApiRegistry.getApi(SessionStarter::class.java)?.startSession(partnerId, loginId)
            }
            // Empty is published only after the session is saved, so observers react to a stored
            // profile. This runs on the click handler's background dispatcher, so the state is
            // posted to the main thread.
            viewModel.stateLiveData.postValue(Empty)
        }
        if (result.isFailure()) {
            val error = result.error as ApiError
            Logger3.error(viewModel.logTag, error.details.toString(), null)
            viewModel.stateLiveData.postValue(ErrorSwitchSeller(error))
        }
    }
}
