/*
 * Base for sign-up screens: it exposes which form fields and sign-up features are on, as flags
 * read from AuthFlowConfigFactory and from the object that provide() returns. Each flag is read on
 * first access and then cached for the fragment's life. onAttach sets the source identifier, and
 * onCreate and onStart bracket a "renderPage" performance phase. Subclasses get helpers that open
 * the sign-up bottom sheet and renew tokens through the AuthComponent API.
 */
package com.miroro.glass.auth.ui.signup

import app.di.service.ServiceLocatorKt.provide

import android.content.Context
import android.os.Bundle
import app.auth2.AuthComponent
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import app.navigation5.LoginFlowState
import androidx.navigation.fragment.NavHostFragment
import app.ui2.BottomSheetNavigator
import analytics.pageview.getPageViewId
import app.module3.ApiRegistry
import androidx.lifecycle.lifecycleScope
import app.result.ErrorResult
import kotlinx.coroutines.launch

abstract class CreateAccountBaseFragment(final override val TAG: String): AuthBaseFragmentV2(TAG) {

    /**
     * A lazy flag is read once on first access, so a config change after that is not seen by this
     * fragment instance.
     */
    protected val firstName: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.FIRST_NAME)
    }

    protected val lastName: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.LAST_NAME)
    }

    protected val secondLastName: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.SECOND_LAST_NAME)
    }

    protected val email: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.EMAIL)
    }

    protected val phoneNumber: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.PHONE_NUMBER)
    }

    protected val newPassword: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.NEW_PASSWORD)
    }

    protected val signUpFormVersion: Int by lazy {
        provide().getSignUpFormVersion()
    }

    val isSignUpEnabled: Boolean by lazy {
        provide().isSignUpEnabled()
    }

    protected val isConsentRequired: Boolean by lazy {
        provide().isConsentRequired()
    }

    protected val isMarketingOptInEnabled: Boolean by lazy {
        provide().isMarketingOptInEnabled()
    }

    protected val isPasswordRulesEnabled: Boolean by lazy {
        provide().isPasswordRulesEnabled()
    }

    // Restricted when the restriction is on and the caller's client id is not on the access list.
    val clientIdRestriction: Boolean by lazy {
        // If there are no saved arguments, clientId is null, so the access list never contains it
        // and the screen counts as restricted whenever the restriction is enabled.
        val args = ApiRegistry.requireApi(AuthComponent::class.java).getSavedArguments()
        val clientId = args?.getString("clientId", "")
        val listClientIdAccess = provide().getClientIdAccessList()

        // Example: restriction enabled, access list ["a"], clientId "b" gives true; clientId "a"
        // gives false.
        return@lazy provide().isClientIdRestrictionEnabled() && !listClientIdAccess.contains(clientId)
    }

    protected val isSocialSignUpEnabled: Boolean by lazy {
        provide().isSocialSignUpEnabled()
    }

    protected val isCredentialsStoreEnabled: Boolean by lazy {
        provide().feCredentialsStore()
    }
    /**
     * Stays empty until onAttach runs, so subclasses should not read it before attachment.
     */
    protected var source = ""

    protected val isOtpVerificationEnabled: Boolean by lazy {
        provide().isOtpVerificationEnabled()
    }
    protected val nationalId: Boolean by lazy {
        AuthFlowConfigFactory.isEnabled(AuthFlowType.NATIONAL_ID)
    }

    /**
     * Final, so subclasses cannot skip setting source.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fallback order: account id, then page view id, then an empty string, so source is never
        // null.
        source = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId() ?: getPageViewId(this) ?: ""

    }

    /**
     * The loginFlowState is passed to the sheet as its destination.
     */
    fun openSignUpBottomSheet(loginId: String, loginFlowState: LoginFlowState) {
        BottomSheetNavigator.navigate(
            this,
            AuthBottomSheetDialogArgs(
                signInCredentials = SignInCredentials(
                    loginId = loginId
                ),
                identityNavDestination = loginFlowState,
                isThirdPartyUser = false
            )
        )
        // After the sheet is opened, this screen's own destination is popped off the back stack.
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Renews the session's tokens through the auth component, then runs [onRenewed] once the
     * renewal has succeeded; a failed renewal leaves the form as it is.
     */
    fun renewToken(onRenewed: (() -> Unit)?) {
        // lifecycleScope cancels the collection when the fragment is destroyed, so onRenewed never
        // runs after that.
        lifecycleScope.launch {
            // collect handles every emitted state, so onRenewed runs once for each state that
            // matches, which may be more than once.
            ApiRegistry.requireApi(AuthComponent::class.java).buildRefreshTokenUseCase().execute().collect { state ->
                if (state is ErrorResult && state.result.isSuccess()) {
                    onRenewed?.invoke()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that override onCreate must call super, or the phase is never started.
        performanceTracker.startPhase("renderPage")
    }

    final override fun onStart() {
        super.onStart()
        // onStart runs on every restart too, so endPhase is called each time the fragment becomes
        // visible.
        performanceTracker.endPhase("renderPage")
    }
}
