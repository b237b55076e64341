/*
 * Checks the entered code for the identifier and posts the outcome to the view model's
 * navigationEvent. run converts the identifier and the optional phone detail, and then a feature
 * flag picks the path. With the flag on, the validation use case is collected to completion before
 * the login store is read, so the store reflects that check. With the flag off, only the login
 * store is read and its results are posted.
 */
package app.otpverify

import app.di.service.ServiceLocatorKt.provide

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.model.ValidateOtpPayload
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.ApiError
import kotlinx.coroutines.flow.collect
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerifyViewModel

public class ValidateOtpAction(
        val identifier: OtpAuthIdentifier,
        val detail: PhoneDetail?,
        val value: String,
        private val operation: GraphQlOtpOperation,
        private val request: AnalyticsInformation,
        private val fragment: OtpVerifyViewModel
) {
    public suspend fun run() {
        val validateOtpApi = ApiRegistry.requireApi(AuthComponent::class.java)
        val loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(identifier)
        // With a null detail, the use case receives a null phone number.
        val phoneNumber = detail?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) }
        val store = validateOtpApi.getLoginStore()
        if (provide().isFeatureEnabled()) {
            // The entered code is checked; the store then holds the check's result for the screen.
            validateOtpApi.buildValidateOtpUseCaseV2(loginIdentifier, phoneNumber, value, operation).execute().collect()
            store.execute().collect { result ->
                fragment.navigationEvent.postValue(result)
            }
        } else {
            // This path looks up the auth component again rather than reusing validateOtpApi.
            val validateOtpGraphQlApi = ApiRegistry.requireApi(AuthComponent::class.java)
            val emailAddress = IdentifierMapper.getEmailAddress(OtpAuthIdentifiers.toLoginIdentifier(identifier))
            val identityPhoneNumber = OtpAuthIdentifiers.getIdentifierType(identifier)
            if (detail != null) OtpAuthIdentifiers.toIdentityPhoneNumber(detail)
            // An ErrorResult that reports success throws NullPointerException once its data is
            // cast to ValidateOtpPayload. One that reports failure does the same after its error
            // is cast to ApiError, and a failed cast throws ClassCastException instead. Other
            // results are posted to navigationEvent.
            validateOtpGraphQlApi.getLoginStore().execute().collect { result ->
                if (result is ErrorResult) {
                    val response = result.result
                    if (response.isSuccess()) {
                        response.data as ValidateOtpPayload
                        throw NullPointerException()
                    }
                }
                if (result is ErrorResult) {
                    val response = result.result
                    if (response.isFailure()) {
                        response.error as ApiError
                        throw NullPointerException()
                    }
                }
                fragment.navigationEvent.postValue(result)
            }
        }
    }
}
