/*
 * Reacts to each Outcome of the sign-in flow for a LoginFragment, logging the outcome's class
 * first. On Success, the OTP credentials go to autofill when the system autofill service is
 * enabled, and the bottom sheet closes. On Cancelled with an OtpAuthResponse, the handler either
 * starts another code flow or passes a validate-OTP result to the fragment once it is resumed. Any
 * other cancellation, and Error, only cancel the fragment's pending job. It keeps no state of its
 * own and acts through the fragment's methods, so it must run in a coroutine while that fragment
 * exists.
 */
package com.miroro.glass.auth.ui.signIn

import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import auth.otpauth.OtpAuthResponse
import auth.otpauth.OtpAuthSuccessResponse
import auth.mapper.ValidateOtpResult
import auth.mapper.ValidateOtpResultV2
import app.auth3.Outcome
import app.bottomsheet.BottomSheetUtils
import app.module3.ApiRegistry
import kotlinx.coroutines.launch

class AuthStateChangeHandler(private val receiver: LoginFragment) {
    suspend operator fun invoke(m: Outcome) {
        // The log comes before any branch, so an outcome that matches none of the branches below
        // still leaves a trace.
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "NewComponentCrashDetection",
            DiagnosticMetaData(EventSource.IDENTITY, receiver.TAG),
            "NewComponentCrashDetection: LoginFragment onMelleRoStateChanged - " + m.javaClass.name
        )
        if (m is Outcome.Success) {
            val obj = m.result
            // Only an OtpAuthSuccessResponse's credentials go to autofill.
            if (obj is OtpAuthSuccessResponse) {
                // The ?. together with == true makes a null AutofillManager count as disabled, so
                // autofill is then skipped.
                if (ContextCompat.getSystemService(receiver.requireContext(), AutofillManager::class.java)?.isEnabled == true) {
                    // One login identifier is passed in two forms: the display value first and the
                    // raw value last.
                    val formattedIdentifier = IdentifierMapper.displayValue(obj.loginIdentifier)
                    val password = obj.password
                    // A null password becomes an empty string, so submitWithAutofill always gets a
                    // non-null value.
                    val str = password ?: ""
                    val mappedIdentifier = IdentifierMapper.rawValue(obj.loginIdentifier)
                    val loginFragment = receiver
                    loginFragment.submitWithAutofill(formattedIdentifier, str, mappedIdentifier)
                }
            }
            // Signed in: the collection stops and the sheet that holds the flow closes.
            receiver.cancelPendingJob()
            // requireContext above throws if the fragment is detached, and that would stop the job
            // cancel and this dismiss from running.
            BottomSheetUtils.dismissBottomSheet(receiver)
        } else if (m is Outcome.Cancelled) {
            val reason = m.reason
            // A reason that is not an OtpAuthResponse goes to the else branch below and only
            // cancels the pending job.
            if (reason is OtpAuthResponse<*>) {
                val otpAuthResponse = reason
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "NewComponentCrashDetection",
                    DiagnosticMetaData(EventSource.IDENTITY, receiver.TAG),
                    "NewComponentCrashDetection: LoginFragment handleOtpAuthResponse - " + otpAuthResponse.javaClass.name
                )
                val response2 = otpAuthResponse.response
                val otpAuthNavHostInfo = otpAuthResponse.otpAuthNavHostInfo
                // An OtpAuthContext response starts a new code flow right away with the same
                // nav-host info, without waiting for resume.
                if (response2 is OtpAuthContext) {
                    receiver.startMelleRo(response2, otpAuthNavHostInfo)
                } else {
                    // These values are read before the launch, and the coroutine captures them.
                    val otpAuthAnalyticsData = otpAuthResponse.otpAuthAnalyticsData
                    val shouldFetchPhoneInfo = otpAuthResponse.shouldFetchPhoneInfo
                    val identityLoginIdentifier = otpAuthResponse.loginIdentifier
                    // Both validate-result versions get identical handling. Any other response
                    // type is ignored. The identity screen opens once the sign-in screen shows
                    // again (the code screen first closes its step-up).
                    receiver.lifecycleScope.launch { receiver.withResumed {
                    // If the fragment is destroyed before it resumes, lifecycleScope is cancelled
                    // and this block never runs.
                    if (response2 is ValidateOtpResultV2) {
                        receiver.handleValidateOtpResult(otpAuthNavHostInfo, identityLoginIdentifier, shouldFetchPhoneInfo, otpAuthAnalyticsData)
                    } else if (response2 is ValidateOtpResult) {
                        receiver.handleValidateOtpResult(otpAuthNavHostInfo, identityLoginIdentifier, shouldFetchPhoneInfo, otpAuthAnalyticsData)
                    }
                    } }
                }
            } else {
                // This branch leaves the bottom sheet open, unlike Success.
                receiver.cancelPendingJob()
            }
        } else if (m is Outcome.Error) {
            // Error only cancels the pending job and does not dismiss the sheet.
            receiver.cancelPendingJob()
        }
    }
}
