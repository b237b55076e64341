package com.miroro.glass.auth.ui.signup.riskengine

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth2.SignUpRequest
import app.createuser.RiskSignUpEnterCodeViewModel
import app.createuser.RiskStepUpEnterPhoneViewModel
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.Result2
import app.ui2.TextValidators
import auth.password.UseCaseBuilder
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The requests of the risk-based sign-up screens: a code sent to the phone number that the
 * enter-phone screen takes, then the code checked and the account created on the enter-code
 * screen. Each runs in its view model's scope and posts its states (loading, then the result).
 */

/** The phone number as the identity service takes it: digits only, no formatting. */
private fun signUpPhone(phoneNumber: String): IdentityPhoneNumber =
    IdentityPhoneNumber(TextValidators.stripSymbols(phoneNumber), null, null)

/** A sign-up code for the account of [identifier], sent to [phoneNumber]. */
private fun buildSendCode(identifier: IdentityLoginIdentifier, phoneNumber: String): UseCaseBuilder<String> =
    ApiRegistry.requireApi(AuthComponent::class.java).buildGenerateOTPUseCaseV2(
        identifier,
        signUpPhone(phoneNumber),
        GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP_SIGN_UP,
    )

/** Sends the sign-up code for [email]'s new account to [phoneNumber]; the states go to phoneEvents. */
internal fun RiskStepUpEnterPhoneViewModel.sendOtpCode(phoneNumber: String, email: String) {
    scope.launch(Dispatchers.IO) {
        buildSendCode(IdentityLoginIdentifier.EmailAddress(email), phoneNumber).execute().collect { result ->
            phoneEvents.postValue(result)
        }
    }
}

/** Sends a new sign-up code to [phoneNumber]; the states go to codeResult. */
internal fun RiskSignUpEnterCodeViewModel.sendCode(identifier: IdentityLoginIdentifier, phoneNumber: String) {
    scope.launch(Dispatchers.IO) {
        buildSendCode(identifier, phoneNumber).execute().collect { result ->
            codeResultLiveData.postValue(result)
        }
    }
}

/**
 * Checks [code], sent to [phoneNumber], and once it is accepted creates the account of
 * [identifier] with the sign-up form's values. The states of the check, up to a failed one, and
 * then those of the account creation (whose success carries the signed-in identity) go to
 * codeEventSource.
 */
internal fun RiskSignUpEnterCodeViewModel.validateCode(
    identifier: IdentityLoginIdentifier.EmailAddress,
    firstName: String,
    lastName: String,
    password: String,
    marketingEmail: Boolean,
    phoneNumber: String,
    code: String,
    analyticsInformation: AnalyticsInformation,
    analyticsTag: String,
) {
    val component = ApiRegistry.requireApi(AuthComponent::class.java)
    val phone = signUpPhone(phoneNumber)
    scope.launch(Dispatchers.IO) {
        component.buildValidateOtpUseCaseV2(identifier, phone, code, GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP_SIGN_UP)
            .execute()
            .collect { result ->
                if (result is ErrorResult && result.result.isSuccess()) {
                    val request = SignUpRequest(
                        identifier,
                        firstName,
                        lastName,
                        identifier.emailAsIdentity,
                        password,
                        phone,
                        marketingEmail,
                    )
                    component.buildCreateAccountUseCase(request).execute().collect { signUp: Result2<*> ->
                        codeEventSource.postValue(signUp)
                    }
                } else {
                    codeEventSource.postValue(result)
                }
            }
    }
}
