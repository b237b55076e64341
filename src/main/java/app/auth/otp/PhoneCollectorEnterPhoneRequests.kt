package app.auth.otp

import app.analytics.info.AnalyticsInformation
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import kotlinx.coroutines.launch

/**
 * Sends a code for [operation] to the number [identity] on behalf of the account named by
 * [loginIdentifier], through [LoginFlowCollector]: the request's states go to [resultLiveData]
 * (and so to [PhoneCollectorEnterPhoneViewModel.result]), loading first, then the finished result.
 * Runs in the view model's scope on the main thread, where the collector sets the live data.
 */
fun PhoneCollectorEnterPhoneViewModel.onGenerateOtpRequested(
    identity: IdentityPhoneNumber,
    loginIdentifier: IdentityLoginIdentifier,
    operation: GraphQlOtpOperation,
    analyticsInformation: AnalyticsInformation,
    referrer: String,
) {
    val viewModel = this
    scope.launch {
        LoginFlowCollector(identity, loginIdentifier, operation, analyticsInformation, referrer, viewModel).collect()
    }
}
