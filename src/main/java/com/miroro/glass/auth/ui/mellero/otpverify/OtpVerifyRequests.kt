package com.miroro.glass.auth.ui.mellero.otpverify

import app.analytics.info.AnalyticsInformation
import app.otpverify.GenerateOtpAction
import app.otpverify.IdentityOtpAction
import app.otpverify.ResendOtpAction
import app.otpverify.ValidateOtpAction
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.mellero.data.AdditionalInfo
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail
import kotlinx.coroutines.launch

/*
 * The code screen's requests, each run by its action (app.otpverify) on the view model's scope, off
 * the main thread; the actions post their states to the view model's live data, which the screen
 * observes (OtpVerificationBaseFragment.onContentReady).
 */

/** Sends a new code to [otpIdentifier] (the states go to errorMessage, the screen's handleOtpState). */
fun OtpVerifyViewModel.generateOtp(
    otpIdentifier: OtpAuthIdentifier,
    id: PhoneDetail?,
    useCase: String,
    operationName: GraphQlOtpOperation,
    analyticsInformation: AnalyticsInformation
) {
    scope.launch(ioDispatcher) {
        GenerateOtpAction(otpIdentifier, id, useCase, operationName, analyticsInformation, this@generateOtp).run()
    }
}

/** Signs in with the entered [passcode] (the sign-in flows). */
fun OtpVerifyViewModel.resendOtp(
    otpIdentifier: OtpAuthIdentifier,
    passcode: String,
    operationName: GraphQlOtpOperation,
    shouldFetchPhoneInfo: Boolean,
    analyticsInformation: AnalyticsInformation
) {
    scope.launch(ioDispatcher) {
        ResendOtpAction(otpIdentifier, passcode, operationName, shouldFetchPhoneInfo, analyticsInformation, this@resendOtp).run()
    }
}

/** Checks the entered [passcode] without signing in (the states go to navigationEvent). */
fun OtpVerifyViewModel.verifyOtp(
    otpIdentifier: OtpAuthIdentifier,
    id: PhoneDetail?,
    passcode: String,
    operationName: GraphQlOtpOperation,
    analyticsInformation: AnalyticsInformation
) {
    scope.launch(ioDispatcher) {
        ValidateOtpAction(otpIdentifier, id, passcode, operationName, analyticsInformation, this@verifyOtp).run()
    }
}

/** Links the account of [additionalInfo] to the signed-in one with the entered [passcode]. */
fun OtpVerifyViewModel.linkAccounts(
    otpIdentifier: OtpAuthIdentifier,
    additionalInfo: AdditionalInfo,
    id: IdentityPhoneNumber?,
    passcode: String,
    authenticationMethodName: String,
    analyticsInformation: AnalyticsInformation
) {
    scope.launch(ioDispatcher) {
        IdentityOtpAction(otpIdentifier, additionalInfo, id, passcode, authenticationMethodName, analyticsInformation, this@linkAccounts).run()
    }
}

/** Asks the screen for a passkey sign-in to the account of [identifier] (see passkeyRequest). */
fun OtpVerifyViewModel.startFidoPasskey(info: AnalyticsInformation, identifier: OtpAuthIdentifier) {
    passkeyRequest.value = info to OtpAuthIdentifiers.getIdentifierValue(identifier)
}
