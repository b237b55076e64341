/*
 * Adapts the seller auth service from ApiRegistry to ScreenViewModel. The getters all read the
 * service's userFlow: its current LoginState, plus the spid and cid of a LoggedIn state, which
 * become subtitle and title. loadPageCount signs the user out and reports the result. Several
 * callbacks only route through notImplemented.
 */
package app.seller.auth

import app.auth3.LoginState
import app.auth3.PhoneCollectorAuthStatus
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.auth.api.NotLoggedInFailure
import home.ScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.LogTagged
import logging.Logger2

class CalviTraApiImpl : ScreenViewModel, LogTagged by Logger2("GlassCalviTraApiImpl") {
    override fun getEvents(): StateFlow<LoginState> =
        ApiRegistry.requireApi(CalviTraService::class.java).userFlow
    override fun getCurrentItem(): LoginState =
        getEvents().value
    /**
     * Null unless the current state is LoggedIn; then it is that state's spid, as getTitle gives
     * its cid.
     */
    override fun getSubtitle(): String? =
        getCurrentItem().takeIf { it is LoginState.LoggedIn }?.let { (it as LoginState.LoggedIn).spid }
    override fun getTitle(): String? =
        getCurrentItem().takeIf { it is LoginState.LoggedIn }?.let { (it as LoginState.LoggedIn).cid }

    /**
     * Success(1) only when signOut's result has no failure; any failure, whatever its cause,
     * becomes NotLoggedInFailure.
     */
    override suspend fun loadPageCount(): ApiResult<Int, ApiError> =
            if (ApiRegistry.requireApi(CalviTraService::class.java).signOut().failure == null) {
                ApiResult.Success(1)
            } else {
                ApiResult.Failure(NotLoggedInFailure)
            }

    override fun isLoading(): Boolean =
        getCurrentItem() is LoginState.LoggedIn

    override fun onClear() {
        notImplemented("saveSignUpReferralCode()")
    }

    override fun onDismiss() {
        notImplemented("getSignUpReferralCode()")
    }

    override fun onRefresh() {
        notImplemented("login()")
    }

    override fun getState(): MutableStateFlow<PhoneCollectorAuthStatus> = MutableStateFlow(PhoneCollectorAuthStatus())

    override fun onRetry() {
        notImplemented("authenticatedLinkOut()")
    }

    companion object {
        val logger = DiagnosticMetaData(EventSource.SELLERCENTER, "GlassCalviTraApiImpl")
        /**
         * Always logs the event; throws only when the platform reports low RAM, so elsewhere the
         * calling callback returns silently.
         */
        private fun notImplemented(method: String) {
            ApiRegistry.getApi(LogSink::class.java).logEvent("GlassCalviTraApiImplInfo", logger, "${"Unsupported operation - $method"}")
            if (ApiRegistry.getApi(PlatformInfo::class.java).isLowRam()) throw UnsupportedOperationException()
        }
    }
}
