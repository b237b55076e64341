package app.auth2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.analytics.info.ApiResult;
import app.auth3.AuthOperationType;
import app.auth3.EmailOtpResult;
import app.auth3.OperationResult;
import app.auth3.Outcome;
import app.module3.PlatformApi;
import app.startup4.NavigationEntry;
import auth.mapper.AccountDetailsInfo;
import auth.mapper.UserIdentity;
import auth.mapper.ValidateOtpResult;
import auth.password.CreateAccountUseCase;
import auth.password.UpdatePasswordUseCase;
import auth.password.UseCaseBuilder;
import auth.recovery.ForgotPasswordInfo;
import auth.recovery.PinDetails;
import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.IdentityPhoneNumber;
import com.miroro.glass.auth.domain.LoginOptionsResult;
import com.miroro.glass.auth.domain.LoginOptionsResultV2;
import com.miroro.glass.auth.domain.passkey.PasskeyInitData;
import com.miroro.glass.featureauth.orchestration.graphql.generated.FetchAccountProfileInfo;
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP;
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions;
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetResetOptions;
import com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword;
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInV2;
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp;
import com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword;
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL;
import auth.mapper.ResetOptionsResponse;
import auth.mapper.ResetOptionsResponseV2;
import analytics.pageview.PageTracker;
import app.di.service.FeatureConfig;
import app.seller.state.FlagProvider;
import input.validation.InputErrorMessages;
import app.host.lifecycle.AuthNavigator;

import kotlin.ReplaceWith;
import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract for the auth module. Deprecated members stay declared alongside their V2 replacements,
 * so implementations must provide both until the old ones are removed.
 *
 * The use cases run one request of the identity service each. Each has a form that takes the
 * request and a form without arguments that runs the last request of its kind again. Each kind of
 * result is kept in a store, which replays the last result to whoever reads it.
 */
public interface AuthComponent extends PlatformApi {

    @kotlin.Deprecated(message = "No more required and also bad implementation")
    void clearLegacyState();

    @kotlin.Deprecated(message = "No more required and also bad implementation")
    void clearOldState();

    boolean isLoggedIn();

    /** Whether the one-time code screens lead their message with the unique-account header. */
    boolean isHeaderEnabled();

    /** Whether the phone code screens lead their code-sent message with the same header. */
    boolean hasPhoneMessagePrefix();

    @Nullable
    String getAccountId();

    AuthOperationType getLoginResultStore();

    ApiResult<ResetPassword.Data, UserIdentity> getSessionStore();

    ApiResult<SkipResetPassword.Data, UserIdentity> getUserStore();

    CredentialSaver getNavigator();

    StateFlow<OperationResult> getLoginStateFlow();

    StateFlow<Outcome> getAuthStateFlow();

    StateFlow<EmailOtpResult> getResultFlow();

    FeatureConfig getConfigRepository();

    @Nullable
    NavigationEntry getExtras();

    InputErrorMessages getAnalyticsTracker();

    FeatureConfig getPreferencesRepository();

    FlagProvider getRouter();

    ApiResult<SignUp.Data, UserIdentity> getSecondaryStore();

    UseCaseBuilder<UserIdentity> buildSignInUseCase(IdentityLoginIdentifier identifier, String password);

    UseCaseBuilder<UserIdentity> buildSignInUseCase();

    /**
     * Callers should move to buildSignInWithOTPUseCaseV2; both variants must keep working while
     * this one is still declared.
     */
    @kotlin.Deprecated(message = "Use buildSignInWithOTPUseCaseV2", replaceWith = @ReplaceWith(expression = "buildSignInWithOTPUseCaseV2()", imports = {}))
    UseCaseBuilder<UserIdentity> buildSignInWithOtpUseCase();

    UseCaseBuilder<Boolean> buildSendOtpUseCase();

    UseCaseBuilder<Unit> buildLogoutUseCase();

    UseCaseBuilder<UserIdentity> buildRefreshTokenUseCase();

    UseCaseBuilder<UserIdentity> buildCreateAccountUseCase(SignUpRequest request);

    CreateAccountUseCase buildCreateAccountUseCase();

    UpdatePasswordUseCase buildUpdatePasswordUseCase();

    UseCaseBuilder<LoginOptionsResultV2> buildCheckAccountUseCase();

    @kotlin.Deprecated(message = "Use buildGetLoginOptionUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGetLoginOptionUseCaseV2()", imports = {}))
    UseCaseBuilder<LoginOptionsResult> buildGetLoginOptionUseCase();

    @kotlin.Deprecated(message = "Use buildGetResetOptionsUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGetResetOptionsUseCaseV2()", imports = {}))
    UseCaseBuilder<ResetOptionsResponse> buildGetResetOptionsUseCase();

    UseCaseBuilder<ResetOptionsResponse> buildSecurityQuestionUseCase();

    @kotlin.Deprecated(message = "Use buildSkipResetPasswordGraphQLUseCase", replaceWith = @ReplaceWith(expression = "buildSkipResetPasswordGraphQLUseCase()", imports = {}))
    UseCaseBuilder<UserIdentity> buildSkipResetPasswordUseCase();

    @kotlin.Deprecated(message = "Use buildGenerateOTPUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGenerateOTPUseCaseV2()", imports = {}))
    UseCaseBuilder<String> buildGenerateOtpUseCase();

    @kotlin.Deprecated(message = "Use buildValidateOtpUseCaseV2", replaceWith = @ReplaceWith(expression = "buildValidateOtpUseCaseV2()", imports = {}))
    UseCaseBuilder<ValidateOtpResult> buildValidateOtpUseCaseV1();

    @kotlin.Deprecated(message = "Use buildResetPasswordUseCaseV2", replaceWith = @ReplaceWith(expression = "buildResetPasswordUseCaseV2()", imports = {}))
    UseCaseBuilder<UserIdentity> buildResetPasswordUseCaseV1();

    /**
     * The replacement named here, updateMelleRoStatus(), reports the outcome of the step-up flow.
     */
    @kotlin.Deprecated(message = "Use updateMelleRoStatus() instead", replaceWith = @ReplaceWith(expression = "updateMelleRoStatus()", imports = {}))
    void updateMelleRoStatus2();

    void updateMelleRoStatus();

    void clearSession();

    void navigateBack();

    void dismissDialog();

    int getRetryCount();

    PageTracker getAuthTracker();

    void startAuthFlow();

    void restoreState();

    /** Readies the component for a screen of a step-up or code flow, before anything there reads it. */
    void initialize();

    /*
     * Each screen of a flow calls one of these as its view is created: the results that it waits
     * for start unreported (restoreState).
     */
    default void prepareAuthState() { restoreState(); }

    default void onAuthScreenCreated() { restoreState(); }

    default void resetState() { restoreState(); }

    default void prepare() { restoreState(); }

    default void reset() { restoreState(); }

    default void prepareFlow() { restoreState(); }

    default void onScreenViewed() { restoreState(); }

    default void onResetOptionsShown() { restoreState(); }

    default void notifyViewCreated() { restoreState(); }

    default void onResetCodeViewCreated() { restoreState(); }

    /** How many times this flow sent the code again (getRetryCount), as its screens report it. */
    default int getPhoneRepeat() { return getRetryCount(); }

    default int phoneRepeat() { return getRetryCount(); }

    /** The forgot-password flow's reset options, as the component keeps them (getRecoveryStore). */
    default ApiResult<GetResetOptions.Data, ResetOptionsResponse> getForgotPasswordViewModel() {
        return getRecoveryStore();
    }

    /** Renews the token of the identity that this flow signed in, when there is one. */
    void refreshToken();

    /** Reports the result of a PIN operation to whoever reads getLoginStateFlow(). */
    void postPinResult(OperationResult result);

    void resetFlow();

    @Nullable
    Bundle getSavedArguments();

    void onLoginSuccess();

    void logout();

    UseCaseBuilder<UserIdentity> buildUpdateHPayloadUseCase();

    void hideLoading();

    void showError();

    AuthNavigator getAuthNavigator();

    void updateAbSplitTestInfo();

    void prefetchLoginConfig();

    /** Loads the signed-in account's identity login identifier, which its login options carry. */
    void loadIdentityLoginIdentifier();

    /** The step-up outcome (getAuthStateFlow), as the sign-in screen collects it. */
    default StateFlow<Outcome> getStateFlow() { return getAuthStateFlow(); }

    ApiResult<GenerateOTP.Data, String> getProfileStore();

    ApiResult<SignInV2.Data, UserIdentity> getPasswordStore();

    ApiResult<GetLoginOptions.Data, LoginOptionsResultV2> getTokenStore();

    ApiResult<GetResetOptions.Data, ResetOptionsResponseV2> getSecureStore();

    ApiResult<ValidateOtpGraphQL.Data, ValidateOtpResult> getLoginStore();

    ApiResult<FetchAccountProfileInfo.Data, AccountDetailsInfo> getStepUpStore();

    ApiResult<GenerateOTP.Data, String> getOtpStore();

    ApiResult<GetResetOptions.Data, ResetOptionsResponse> getRecoveryStore();

    String generatePaymentsDeviceId();

    FeatureConfig getAppConfig();

    PasskeyAuthenticator getFidoAuthManager();

    ActivityWaiter activityWaiter();

    /**
     * The V2 builders below are the targets named in the deprecation notes above.
     */
    UseCaseBuilder<ResetOptionsResponseV2> buildGetResetOptionsUseCaseV2(IdentityLoginIdentifier identifier);

    UseCaseBuilder<ResetOptionsResponseV2> buildGetResetOptionsUseCaseV2();

    UseCaseBuilder<UserIdentity> buildResetPasswordUseCaseV2(IdentityLoginIdentifier identifier, String password, GraphQlOtpOperation operation);

    UseCaseBuilder<UserIdentity> buildResetPasswordUseCaseV2();

    UseCaseBuilder<UserIdentity> buildSkipResetPasswordGraphQLUseCase(IdentityLoginIdentifier identifier, GraphQlOtpOperation operation);

    UseCaseBuilder<UserIdentity> buildSkipResetPasswordGraphQLUseCase();

    UseCaseBuilder<String> buildGenerateOTPUseCaseV2(IdentityLoginIdentifier identifier, @Nullable IdentityPhoneNumber phoneNumber, GraphQlOtpOperation operation);

    UseCaseBuilder<String> buildGenerateOTPUseCaseV2();

    UseCaseBuilder<ValidateOtpResult> buildValidateOtpUseCaseV2(IdentityLoginIdentifier identifier, @Nullable IdentityPhoneNumber phoneNumber, String code, GraphQlOtpOperation operation);

    UseCaseBuilder<ValidateOtpResult> buildValidateOtpUseCaseV2();

    UseCaseBuilder<LoginOptionsResultV2> buildGetLoginOptionUseCaseV2(IdentityLoginIdentifier identifier);

    UseCaseBuilder<LoginOptionsResultV2> buildGetLoginOptionUseCaseV2();

    UseCaseBuilder<UserIdentity> buildSignInWithOTPUseCaseV2(IdentityLoginIdentifier identifier, String code, GraphQlOtpOperation operation);

    UseCaseBuilder<UserIdentity> buildSignInWithOTPUseCaseV2();

    /** Sends a reset code to the e-mail of identifier and reports where it went. */
    UseCaseBuilder<ForgotPasswordInfo> buildSetupPinUseCase(IdentityLoginIdentifier identifier);

    UseCaseBuilder<ForgotPasswordInfo> buildSetupPinUseCase();

    /** Creates the PIN that guards featureType (the create-PIN screens). */
    UseCaseBuilder<PinDetails> buildCreatePinUseCase(String pin, String featureType);

    /** Sets a new PIN for featureType (the reset-PIN screens). */
    UseCaseBuilder<PinDetails> buildResetPinUseCase(String pin, String featureType);

    /** Checks the PIN entered for featureType (the verify-PIN screens). */
    UseCaseBuilder<PinDetails> buildVerifyPinUseCase(String pin, String featureType);

    /** Asks the identity service for a passkey challenge, for the account of loginId when one is known. */
    UseCaseBuilder<PasskeyInitData> buildPasskeyInitUseCase(@Nullable String loginId);

    /** Signs in with the authenticator's response JSON to a passkey challenge. */
    UseCaseBuilder<UserIdentity> buildPasskeySignInUseCase(@Nullable String loginId, String authenticationResponseJson);
}
