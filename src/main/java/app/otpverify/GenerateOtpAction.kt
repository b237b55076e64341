/*
 * Requests a new one-time code for the given identifier and reports the outcome to the view
 * model's errorMessage. run converts the identifier and the optional phone detail, and then a
 * feature flag picks one of two paths. On both paths, the code-generation use case is collected to
 * completion before the profile store is read. The store's results are then posted one by one.
 */
package app.otpverify

import app.di.service.ServiceLocatorKt.provide

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.ApiError
import kotlinx.coroutines.flow.collect
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerifyViewModel

public class GenerateOtpAction(
        val identifier: OtpAuthIdentifier,
        val detail: PhoneDetail?,
        val value: String?,
        private val operation: GraphQlOtpOperation,
        private val request: AnalyticsInformation,
        private val fragment: OtpVerifyViewModel
) {
    public suspend fun run() {
        val validateOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
        val loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(identifier)
        // A null detail leaves phoneNumber null, and that null is passed straight to the use case.
        val phoneNumber = detail?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) }
        // The store is fetched before the flag check but is read only on the enabled path; the
        // other path asks the component for its own store.
        val store = validateOtpApi.getProfileStore()
        if (provide().isFeatureEnabled()) {
            // A new code is sent for the page's account; the store then holds its answer for the screen.
            validateOtpApi.buildGenerateOTPUseCaseV2(loginIdentifier, phoneNumber, operation).execute().collect()
            store.execute().collect { result ->
                fragment.errorMessage.postValue(result)
            }
        } else {
            val generateOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
            generateOtpApi.buildGenerateOTPUseCaseV2(loginIdentifier, phoneNumber, operation).execute().collect()
            OtpAuthIdentifiers.getIdentifierValue(identifier)
            OtpAuthIdentifiers.getIdentifierType(identifier)
            // Each emitted result reaches postValue below unless one of the casts fails first.
            generateOtpApi.getProfileStore().execute().collect { result ->
                if (result is ErrorResult) {
                    val response = result.result
                    // A completed result carrying data is cast and then forwarded to generateOtpState.
                    if (response.isSuccess()) {
                        // If the data is not a String, this cast throws ClassCastException, which
                        // ends the collect and leaves run with that exception.
                        response.data as String
                    }
                }
                if (result is ErrorResult) {
                    val response = result.result
                    // A completed result carrying an error is cast and then forwarded as well.
                    if (response.isFailure()) {
                        response.error as ApiError
                    }
                }
                fragment.errorMessage.postValue(result)
            }
        }
    }
}
