package app.auth2

import app.auth3.LoginState
import app.di.service.FeatureConfig
import app.module3.ApiRegistry
import home.ScreenViewModel

/**
 * The values of the sign-in flows' settings. The defaults are the app's configuration: the current
 * flows (GraphQL, one-time codes, passkeys, credential manager, step-up) on, the legacy and
 * market-specific ones (omni phone, identity pages, national id, second last name) off.
 */
data class AuthSettings(
    val alwaysRememberMe: Boolean = false,
    val canUsePassword: Boolean = true,
    val feCredentialsStore: Boolean = true,
    val isAccountPrefetchEnabled: Boolean = true,
    val isAccountUpdateEnabled: Boolean = false,
    val isAccountUpdateSupported: Boolean = false,
    val isAlternateLoginEnabled: Boolean = false,
    val isBiometricEnabled: Boolean = true,
    val isBiometricsSupported: Boolean = true,
    val isCcmEnabled: Boolean = true,
    val isCidTrackingEnabled: Boolean = true,
    val isClearPasscodeOnErrorEnabled: Boolean = true,
    val isClientCheckEnabled: Boolean = false,
    val isClientIdRestrictionEnabled: Boolean = false,
    val isConsentRequired: Boolean = true,
    val isCountryPhoneInputEnabled: Boolean = true,
    val isCredentialManagerEnabled: Boolean = true,
    val isEmailOnlyCheckEnabled: Boolean = false,
    val isEmailOtpEnabled: Boolean = true,
    val isFeatureEnabled: Boolean = true,
    val isFidoEnabled: Boolean = true,
    val isFlowEnabled: Boolean = true,
    val isGcnEnabled: Boolean = false,
    val isGcnSignInEnabled: Boolean = false,
    val isGcnSilentLoginEnabled: Boolean = false,
    val isGraphQlEnabled: Boolean = true,
    val isHeaderEnabled: Boolean = false,
    val isHideOtpOption: Boolean = false,
    val isIdentifierTrackingEnabled: Boolean = true,
    val isIdentityFlowEnabled: Boolean = false,
    val isLoginEnabled: Boolean = true,
    val isMarketingOptInEnabled: Boolean = true,
    val isMultiAuthEnabled: Boolean = true,
    val isNationalIdEnabled: Boolean = false,
    val isNativePrivacyPolicyEnabled: Boolean = true,
    val isNativeTermsOfUseEnabled: Boolean = true,
    val isNewFlowEnabled: Boolean = true,
    val isOneTapEnabled: Boolean = false,
    val isOtpAutofillEnabled: Boolean = true,
    val isOtpResetEnabled: Boolean = true,
    val isOtpVerificationEnabled: Boolean = true,
    val isPasscodeResetEnabled: Boolean = true,
    val isPasskeyEnabled: Boolean = true,
    val isPasskeyPromptEnabled: Boolean = true,
    val isPasskeyPromptSkipped: Boolean = false,
    val isPasswordFallbackEnabled: Boolean = true,
    val isPasswordLoginSupported: Boolean = true,
    val isPasswordResetEnabled: Boolean = true,
    val isPasswordRulesEnabled: Boolean = true,
    val isStrongPasswordEnabled: Boolean = true,
    val isPasswordStrengthEnabled: Boolean = true,
    val isPasswordlessEnabled: Boolean = true,
    val isPasswordlessOnly: Boolean = false,
    val isPasswordlessOnlyEnabled: Boolean = false,
    val isPasswordlessSupported: Boolean = true,
    val isPhoneCollectionEnabled: Boolean = true,
    val isPhoneEnabled: Boolean = true,
    val isPhoneLoginEnabled: Boolean = true,
    val isPhoneOmniEnabled: Boolean = false,
    val isPhoneOtpEnabled: Boolean = true,
    val isPhoneRecoveryEnabled: Boolean = true,
    val isPhoneSignInEnabled: Boolean = true,
    val isPinFlowCcmEnabled: Boolean = true,
    val isResendCodeEnabled: Boolean = true,
    val isResetOptionsEnabled: Boolean = true,
    val isResetOptionsQueryEnabled: Boolean = true,
    val isSavedPreferenceEnabled: Boolean = true,
    val isSecondLastNameEnabled: Boolean = false,
    val isSendAnotherCodeEnabled: Boolean = true,
    val isSendOtpEnabled: Boolean = true,
    val isSessionFlowEnabled: Boolean = true,
    val isSessionTrackingEnabled: Boolean = true,
    val isSignInOptionEnabled: Boolean = true,
    val isSignInWithIdentityEnabled: Boolean = false,
    val isSignUpEnabled: Boolean = true,
    val isSignupEnabled: Boolean = true,
    val isSocialSignUpEnabled: Boolean = false,
    val isStepUpEnabled: Boolean = true,
    val isSuperStardomFlowEnabled: Boolean = false,
    val isSyncEnabled: Boolean = true,
    val isTimerEnabled: Boolean = true,
    val isTitleVariantEnabled: Boolean = false,
    val isVerificationEnabled: Boolean = true,
    val isEmailVerificationRequired: Boolean = false,
    val isPhoneVerificationRequired: Boolean = false,
    val isIdentityVerificationRequired: Boolean = false,
    val sessionRefreshEnabled: Boolean = true,
    val showFormattedIdentifier: Boolean = true,
    val showOtpField: Boolean = false,
    val showThirdField: Boolean = false,
    val clientIds: List<String> = emptyList(),
    val clientIdAccessList: List<String> = emptyList(),
    val signUpFormVersion: Int = 2,
    val codeTimerMs: Long = 30_000L,
    val passkeyExcludedFlowTypes: List<String> = emptyList(),
    val supportedCountryCodes: List<String> = listOf("US")
)

/**
 * The sign-in flows' [FeatureConfig]: the [AuthSettings], whether the flow signed its identity in
 * ([signedIn]), and the state of the app's (the seller's) session.
 */
class AuthFeatureConfig(
    private val sessionTrusted: () -> Boolean,
    private val settings: AuthSettings = AuthSettings(),
    private val signedIn: () -> Boolean = { false }
) : FeatureConfig {

    private fun loginState(): LoginState? = ApiRegistry.getApi(ScreenViewModel::class.java)?.currentItem

    /** The flow's own identity, not the seller's session: a seller signed in still signs in anew here. */
    override fun isLoggedIn(): Boolean = signedIn()

    /** Whether the app's session is signed in (the seller's). */
    override fun isAuthenticated(): Boolean = loginState() is LoginState.LoggedIn

    override fun isLoggedOut(): Boolean = loginState() is LoginState.LoggedOut

    override fun isGuest(): Boolean = !isLoggedIn()

    /** Whether the phone session of this flow's sign-in is trusted, so that no code is needed. */
    override fun isSessionTrusted(): Boolean = sessionTrusted()

    override fun getRemoteConfig(): AuthSettings = settings

    override fun clientIds(): List<String> = settings.clientIds

    override fun getClientIdAccessList(): List<String> = settings.clientIdAccessList

    override fun getSignUpFormVersion(): Int = settings.signUpFormVersion

    override fun getTimerDuration(): Long = settings.codeTimerMs

    override fun timerDurationMs(): Long = settings.codeTimerMs

    override fun resendCodeDelay(): Long = settings.codeTimerMs

    override fun getPasskeyExcludedFlowTypes(): List<String> = settings.passkeyExcludedFlowTypes

    override fun getSupportedCountryCodes(): List<String> = settings.supportedCountryCodes

    override fun alwaysRememberMe(): Boolean = settings.alwaysRememberMe

    override fun canUsePassword(): Boolean = settings.canUsePassword

    override fun feCredentialsStore(): Boolean = settings.feCredentialsStore

    override fun isAccountPrefetchEnabled(): Boolean = settings.isAccountPrefetchEnabled

    override fun isAccountUpdateEnabled(): Boolean = settings.isAccountUpdateEnabled

    override fun isAccountUpdateSupported(): Boolean = settings.isAccountUpdateSupported

    override fun isAlternateLoginEnabled(): Boolean = settings.isAlternateLoginEnabled

    override fun isBiometricEnabled(): Boolean = settings.isBiometricEnabled

    override fun isBiometricsSupported(): Boolean = settings.isBiometricsSupported

    override fun isCcmEnabled(): Boolean = settings.isCcmEnabled

    override fun isCidTrackingEnabled(): Boolean = settings.isCidTrackingEnabled

    override fun isClearPasscodeOnErrorEnabled(): Boolean = settings.isClearPasscodeOnErrorEnabled

    override fun isClientCheckEnabled(): Boolean = settings.isClientCheckEnabled

    override fun isClientIdRestrictionEnabled(): Boolean = settings.isClientIdRestrictionEnabled

    override fun isConsentRequired(): Boolean = settings.isConsentRequired

    override fun isCountryPhoneInputEnabled(): Boolean = settings.isCountryPhoneInputEnabled

    override fun isCredentialManagerEnabled(): Boolean = settings.isCredentialManagerEnabled

    override fun isEmailOnlyCheckEnabled(): Boolean = settings.isEmailOnlyCheckEnabled

    override fun isEmailOtpEnabled(): Boolean = settings.isEmailOtpEnabled

    override fun isFeatureEnabled(): Boolean = settings.isFeatureEnabled

    override fun isFidoEnabled(): Boolean = settings.isFidoEnabled

    override fun isFlowEnabled(): Boolean = settings.isFlowEnabled

    override fun isGraphQlEnabled(): Boolean = settings.isGraphQlEnabled

    override fun isHideOtpOption(): Boolean = settings.isHideOtpOption

    override fun isIdentifierTrackingEnabled(): Boolean = settings.isIdentifierTrackingEnabled

    override fun isIdentityFlowEnabled(): Boolean = settings.isIdentityFlowEnabled

    override fun isLoginEnabled(): Boolean = settings.isLoginEnabled

    override fun isMarketingOptInEnabled(): Boolean = settings.isMarketingOptInEnabled

    override fun isMultiAuthEnabled(): Boolean = settings.isMultiAuthEnabled

    override fun isNationalIdEnabled(): Boolean = settings.isNationalIdEnabled

    override fun isNativePrivacyPolicyEnabled(): Boolean = settings.isNativePrivacyPolicyEnabled

    override fun isNativeTermsOfUseEnabled(): Boolean = settings.isNativeTermsOfUseEnabled

    override fun isNewFlowEnabled(): Boolean = settings.isNewFlowEnabled

    override fun isOneTapEnabled(): Boolean = settings.isOneTapEnabled

    override fun isOtpAutofillEnabled(): Boolean = settings.isOtpAutofillEnabled

    override fun isOtpResetEnabled(): Boolean = settings.isOtpResetEnabled

    override fun isOtpVerificationEnabled(): Boolean = settings.isOtpVerificationEnabled

    override fun isEmailVerificationRequired(): Boolean = settings.isEmailVerificationRequired

    override fun isPhoneVerificationRequired(): Boolean = settings.isPhoneVerificationRequired

    override fun isIdentityVerificationRequired(): Boolean = settings.isIdentityVerificationRequired

    override fun isPasscodeResetEnabled(): Boolean = settings.isPasscodeResetEnabled

    override fun isPasskeyEnabled(): Boolean = settings.isPasskeyEnabled

    override fun isPasskeyPromptEnabled(): Boolean = settings.isPasskeyPromptEnabled

    override fun isPasskeyPromptSkipped(): Boolean = settings.isPasskeyPromptSkipped

    override fun isPasswordFallbackEnabled(): Boolean = settings.isPasswordFallbackEnabled

    override fun isPasswordLoginSupported(): Boolean = settings.isPasswordLoginSupported

    override fun isPasswordResetEnabled(): Boolean = settings.isPasswordResetEnabled

    override fun isPasswordRulesEnabled(): Boolean = settings.isPasswordRulesEnabled

    override fun isStrongPasswordEnabled(): Boolean = settings.isStrongPasswordEnabled

    override fun isPasswordStrengthEnabled(): Boolean = settings.isPasswordStrengthEnabled

    override fun isPasswordlessEnabled(): Boolean = settings.isPasswordlessEnabled

    override fun isPasswordlessOnly(): Boolean = settings.isPasswordlessOnly

    override fun isPasswordlessOnlyEnabled(): Boolean = settings.isPasswordlessOnlyEnabled

    override fun isPasswordlessSupported(): Boolean = settings.isPasswordlessSupported

    override fun isPhoneCollectionEnabled(): Boolean = settings.isPhoneCollectionEnabled

    override fun isPhoneEnabled(): Boolean = settings.isPhoneEnabled

    override fun isPhoneLoginEnabled(): Boolean = settings.isPhoneLoginEnabled

    override fun isPhoneOmniEnabled(): Boolean = settings.isPhoneOmniEnabled

    override fun isPhoneOtpEnabled(): Boolean = settings.isPhoneOtpEnabled

    override fun isPhoneRecoveryEnabled(): Boolean = settings.isPhoneRecoveryEnabled

    override fun isPhoneSignInEnabled(): Boolean = settings.isPhoneSignInEnabled

    override fun isPinFlowCcmEnabled(): Boolean = settings.isPinFlowCcmEnabled

    override fun isResendCodeEnabled(): Boolean = settings.isResendCodeEnabled

    override fun isResetOptionsEnabled(): Boolean = settings.isResetOptionsEnabled

    override fun isResetOptionsQueryEnabled(): Boolean = settings.isResetOptionsQueryEnabled

    override fun isSavedPreferenceEnabled(): Boolean = settings.isSavedPreferenceEnabled

    override fun isSecondLastNameEnabled(): Boolean = settings.isSecondLastNameEnabled

    override fun isSendAnotherCodeEnabled(): Boolean = settings.isSendAnotherCodeEnabled

    override fun isSendOtpEnabled(): Boolean = settings.isSendOtpEnabled

    override fun isSessionFlowEnabled(): Boolean = settings.isSessionFlowEnabled

    override fun isSessionTrackingEnabled(): Boolean = settings.isSessionTrackingEnabled

    override fun isSignInOptionEnabled(): Boolean = settings.isSignInOptionEnabled

    override fun isSignInWithIdentityEnabled(): Boolean = settings.isSignInWithIdentityEnabled

    override fun isSignUpEnabled(): Boolean = settings.isSignUpEnabled

    override fun isSignupEnabled(): Boolean = settings.isSignupEnabled

    override fun isSocialSignUpEnabled(): Boolean = settings.isSocialSignUpEnabled

    override fun isGcnEnabled(): Boolean = settings.isGcnEnabled

    override fun isGcnSignInEnabled(): Boolean = settings.isGcnSignInEnabled

    override fun isGcnSilentLoginEnabled(): Boolean = settings.isGcnSilentLoginEnabled

    override fun isStepUpEnabled(): Boolean = settings.isStepUpEnabled

    override fun isSuperStardomFlowEnabled(): Boolean = settings.isSuperStardomFlowEnabled

    override fun isSyncEnabled(): Boolean = settings.isSyncEnabled

    override fun isTimerEnabled(): Boolean = settings.isTimerEnabled

    override fun isTitleVariantEnabled(): Boolean = settings.isTitleVariantEnabled

    override fun isVerificationEnabled(): Boolean = settings.isVerificationEnabled

    override fun sessionRefreshEnabled(): Boolean = settings.sessionRefreshEnabled

    override fun showFormattedIdentifier(): Boolean = settings.showFormattedIdentifier

    override fun showOtpField(): Boolean = settings.showOtpField

    override fun showThirdField(): Boolean = settings.showThirdField
}
