package app.di.service;

import app.module3.PlatformApi;

/**
 * The settings of the customer sign-in flows: which flows and screens are on, and the few values
 * that they take (code timers, client ids, country codes). The session answers (isLoggedIn,
 * isAuthenticated, isGuest) come from the app's signed-in state.
 */
public interface FeatureConfig extends PlatformApi {
    boolean alwaysRememberMe();

    /** The settings values these answers are read from (the risk-based sign-up phone screen's remoteConfig). */
    app.auth2.AuthSettings getRemoteConfig();

    boolean canUsePassword();

    java.util.List<String> clientIds();

    boolean feCredentialsStore();

    java.util.List<String> getClientIdAccessList();

    int getSignUpFormVersion();

    long getTimerDuration();

    boolean isAccountPrefetchEnabled();

    boolean isAccountUpdateEnabled();

    boolean isAccountUpdateSupported();

    boolean isAlternateLoginEnabled();

    boolean isAuthenticated();

    boolean isBiometricEnabled();

    boolean isBiometricsSupported();

    boolean isCcmEnabled();

    boolean isCidTrackingEnabled();

    boolean isClearPasscodeOnErrorEnabled();

    boolean isClientCheckEnabled();

    boolean isClientIdRestrictionEnabled();

    boolean isConsentRequired();

    boolean isCountryPhoneInputEnabled();

    boolean isCredentialManagerEnabled();

    boolean isEmailOnlyCheckEnabled();

    boolean isEmailOtpEnabled();

    boolean isFeatureEnabled();

    boolean isFidoEnabled();

    boolean isFlowEnabled();

    /** GCN sign-in: login options route on the login preference (with sign-in or silent login). */
    boolean isGcnEnabled();

    boolean isGcnSignInEnabled();

    boolean isGcnSilentLoginEnabled();

    boolean isGraphQlEnabled();

    boolean isGuest();

    boolean isHideOtpOption();

    boolean isIdentifierTrackingEnabled();

    boolean isIdentityFlowEnabled();

    boolean isLoggedIn();

    boolean isLoggedOut();

    boolean isLoginEnabled();

    boolean isMarketingOptInEnabled();

    boolean isMultiAuthEnabled();

    boolean isNationalIdEnabled();

    boolean isNativePrivacyPolicyEnabled();

    boolean isNativeTermsOfUseEnabled();

    boolean isNewFlowEnabled();

    boolean isOneTapEnabled();

    boolean isOtpAutofillEnabled();

    boolean isOtpResetEnabled();

    boolean isOtpVerificationEnabled();

    boolean isEmailVerificationRequired();

    boolean isPhoneVerificationRequired();

    boolean isIdentityVerificationRequired();

    boolean isPasscodeResetEnabled();

    boolean isPasskeyEnabled();

    boolean isPasskeyPromptEnabled();

    boolean isPasskeyPromptSkipped();

    boolean isPasswordFallbackEnabled();

    boolean isPasswordLoginSupported();

    boolean isPasswordResetEnabled();

    boolean isPasswordRulesEnabled();

    boolean isStrongPasswordEnabled();

    boolean isPasswordStrengthEnabled();

    boolean isPasswordlessEnabled();

    boolean isPasswordlessOnly();

    boolean isPasswordlessOnlyEnabled();

    boolean isPasswordlessSupported();

    boolean isPhoneCollectionEnabled();

    boolean isPhoneEnabled();

    boolean isPhoneLoginEnabled();

    boolean isPhoneOmniEnabled();

    boolean isPhoneOtpEnabled();

    boolean isPhoneRecoveryEnabled();

    boolean isPhoneSignInEnabled();

    boolean isPinFlowCcmEnabled();

    boolean isResendCodeEnabled();

    boolean isResetOptionsEnabled();

    boolean isResetOptionsQueryEnabled();

    boolean isSavedPreferenceEnabled();

    boolean isSecondLastNameEnabled();

    boolean isSendAnotherCodeEnabled();

    /** Whether the step-up's send button sends the code for the phone alone, without the customer's details. */
    boolean isSendOtpEnabled();

    boolean isSessionFlowEnabled();

    boolean isSessionTrackingEnabled();

    boolean isSessionTrusted();

    boolean isSignInOptionEnabled();

    boolean isSignInWithIdentityEnabled();

    boolean isSignUpEnabled();

    boolean isSignupEnabled();

    boolean isSocialSignUpEnabled();

    boolean isStepUpEnabled();

    boolean isSuperStardomFlowEnabled();

    boolean isSyncEnabled();

    boolean isTimerEnabled();

    boolean isTitleVariantEnabled();

    boolean isVerificationEnabled();

    java.util.List<String> getPasskeyExcludedFlowTypes();

    long resendCodeDelay();

    boolean sessionRefreshEnabled();

    boolean showFormattedIdentifier();

    boolean showOtpField();

    boolean showThirdField();

    java.util.List<String> getSupportedCountryCodes();

    long timerDurationMs();
}
