package app.auth.otp

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a code for [operation] to the number [identity] on behalf of the account named by
 * [loginIdentifier]. The request's states go to [PhoneCollectorEnterPhoneViewModel.result]:
 * loading while it runs, then the finished result with the receipt id or the request's error.
 * [analyticsInformation] and [referrer] name the asking screen and flow; the tracking of the
 * outcome is done by the screen's result handler, which reads them from the screen itself.
 */
fun PhoneCollectorEnterPhoneViewModel.onGenerateOtpRequested(
    identity: IdentityPhoneNumber,
    loginIdentifier: IdentityLoginIdentifier,
    operation: GraphQlOtpOperation,
    analyticsInformation: AnalyticsInformation,
    referrer: String,
) {
    scope.launch(Dispatchers.IO) {
        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildGenerateOTPUseCaseV2(loginIdentifier, identity, operation)
            .execute()
            .collect { state -> resultLiveData.postValue(state) }
    }
}
