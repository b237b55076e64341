package app.auth.otp

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.ValidateOtpResult
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory

/**
 * State for the phone collector's code step: it sends a new code to the account's email or
 * checks the code that was entered, and exposes each request's states as an event stream.
 */
class PhoneCollectorViewModel : ScopedViewModel("PhoneCollectorViewModel") {
    val navigationLiveData = MutableLiveData<NavDirections>()
    val navigationEvents = EventLiveDataFactory.createEventLiveData(navigationLiveData)

    private val generateOtpLiveData = MutableLiveData<Result2<String>>()
    val generateOtpResult = EventLiveDataFactory.createEventLiveData(generateOtpLiveData)

    private val validateOtpLiveData = MutableLiveData<Result2<ValidateOtpResult>>()
    val validateOtpResult = EventLiveDataFactory.createEventLiveData(validateOtpLiveData)

    /** Sends a new code for the account of [email]; the states go to [generateOtpResult]. */
    fun generateOtp(email: String, operation: GraphQlOtpOperation) {
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildGenerateOTPUseCaseV2(IdentityLoginIdentifier.EmailAddress(email), null, operation)
                .execute()
                .collect { result -> generateOtpLiveData.postValue(result) }
        }
    }

    /**
     * Sends a code for [otpOperation] to the entered [phoneNumber], for the account of
     * [customerEmail]; the states go to [generateOtpResult].
     */
    fun sendOtp(otpOperation: GraphQlOtpOperation, customerEmail: String, phoneNumber: String) {
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildGenerateOTPUseCaseV2(
                    IdentityLoginIdentifier.EmailAddress(customerEmail),
                    IdentityPhoneNumber(phoneNumber, null, null),
                    otpOperation,
                )
                .execute()
                .collect { result -> generateOtpLiveData.postValue(result) }
        }
    }

    /** Checks [code] for the account of [email]; the states go to [validateOtpResult]. */
    fun validateOtp(email: String, code: String, operation: GraphQlOtpOperation) {
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildValidateOtpUseCaseV2(IdentityLoginIdentifier.EmailAddress(email), null, code, operation)
                .execute()
                .collect { result -> validateOtpLiveData.postValue(result) }
        }
    }

    /**
     * Checks [code] for [phoneNumber] in the flow that [flowName] names (a [GraphQlOtpOperation]);
     * the states go to [validateOtpResult]. Without a phone number, a code or a known flow nothing is sent.
     */
    fun submitCode(phoneNumber: String?, code: String?, flowName: String?) {
        if (phoneNumber.isNullOrEmpty() || code.isNullOrEmpty()) return
        val phone = IdentityPhoneNumber(phoneNumber, null, null)
        val operation = GraphQlOtpOperation.values().firstOrNull { it.name == flowName } ?: return
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildValidateOtpUseCaseV2(IdentityLoginIdentifier.PhoneNumber(phone), phone, code, operation)
                .execute()
                .collect { result -> validateOtpLiveData.postValue(result) }
        }
    }
}
