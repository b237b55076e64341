package app.auth2;

import android.os.Bundle;

import app.analytics.info.ApiResult;
import app.analytics.info.Store;
import app.auth3.AuthOperationType;
import app.auth3.EmailOtpResult;
import app.auth3.OperationResult;
import app.auth3.Outcome;
import app.navigation.NavigationAction;
import app.seller.state.AuthNavigator;
import app.seller.state.FlagProvider;
import app.seller.state.ValueProvider;
import app.tracking.AuthTracker;
import auth.mapper.AppConfig;
import input.validation.InputErrorMessages;

import kotlin.ReplaceWith;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract for the auth module. Deprecated members stay declared alongside their V2 replacements,
 * so implementations must provide both until the old ones are removed.
 */
public interface AuthComponent {

    @kotlin.Deprecated(message = "No more required and also bad implementation")
    void clearLegacyState();

    @kotlin.Deprecated(message = "No more required and also bad implementation")
    void clearOldState();

    boolean isLoggedIn();

    String getAccountId();

    AuthOperationType getLoginResultStore();

    Store getSessionStore();

    Store getUserStore();

    ValueProvider getNavigator();

    StateFlow<OperationResult> getLoginStateFlow();

    StateFlow<Outcome> getAuthStateFlow();

    StateFlow<EmailOtpResult> getResultFlow();

    AuthTracker getConfigRepository();

    Object getExtras();

    InputErrorMessages getAnalyticsTracker();

    AuthTracker getPreferencesRepository();

    FlagProvider getRouter();

    Store getSecondaryStore();

    NavigationAction buildSignInUseCase();

    /**
     * Callers should move to buildSignInWithOTPUseCaseV2; both variants must keep working while
     * this one is still declared.
     */
    @kotlin.Deprecated(message = "Use buildSignInWithOTPUseCaseV2", replaceWith = @ReplaceWith(expression = "buildSignInWithOTPUseCaseV2()", imports = {}))
    NavigationAction buildSignInWithOtpUseCase();

    NavigationAction buildSendOtpUseCase();

    NavigationAction buildLogoutUseCase();

    NavigationAction buildRefreshTokenUseCase();

    NavigationAction buildCreateAccountUseCase();

    NavigationAction buildUpdatePasswordUseCase();

    NavigationAction buildCheckAccountUseCase();

    @kotlin.Deprecated(message = "Use buildGetLoginOptionUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGetLoginOptionUseCaseV2()", imports = {}))
    NavigationAction buildGetLoginOptionUseCase();

    @kotlin.Deprecated(message = "Use buildGetResetOptionsUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGetResetOptionsUseCaseV2()", imports = {}))
    NavigationAction buildGetResetOptionsUseCase();

    NavigationAction buildSecurityQuestionUseCase();

    @kotlin.Deprecated(message = "Use buildSkipResetPasswordGraphQLUseCase", replaceWith = @ReplaceWith(expression = "buildSkipResetPasswordGraphQLUseCase()", imports = {}))
    NavigationAction buildSkipResetPasswordUseCase();

    @kotlin.Deprecated(message = "Use buildGenerateOTPUseCaseV2", replaceWith = @ReplaceWith(expression = "buildGenerateOTPUseCaseV2()", imports = {}))
    NavigationAction buildGenerateOtpUseCase();

    @kotlin.Deprecated(message = "Use buildValidateOtpUseCaseV2", replaceWith = @ReplaceWith(expression = "buildValidateOtpUseCaseV2()", imports = {}))
    NavigationAction buildValidateOtpUseCaseV1();

    @kotlin.Deprecated(message = "Use buildResetPasswordUseCaseV2", replaceWith = @ReplaceWith(expression = "buildResetPasswordUseCaseV2()", imports = {}))
    NavigationAction buildResetPasswordUseCaseV1();

    /**
     * The replacement named here, updateMelleRoStatus(), is not a member of this interface.
     */
    @kotlin.Deprecated(message = "Use updateMelleRoStatus() instead", replaceWith = @ReplaceWith(expression = "updateMelleRoStatus()", imports = {}))
    void updateMelleRoStatus2();

    void clearSession();

    void navigateBack();

    void dismissDialog();

    int getRetryCount();

    AuthTracker getAuthTracker();

    void startAuthFlow();

    void restoreState();

    Bundle getSavedArguments();

    void onLoginSuccess();

    void logout();

    NavigationAction buildUpdateHPayloadUseCase();

    void hideLoading();

    void showError();

    AuthNavigator getAuthNavigator();

    void updateAbSplitTestInfo();

    ApiResult getProfileStore();

    ApiResult getPasswordStore();

    ApiResult getTokenStore();

    ApiResult getSecureStore();

    ApiResult getLoginStore();

    ApiResult getStepUpStore();

    Store getOtpStore();

    Store getRecoveryStore();

    String generatePaymentsDeviceId();

    AppConfig getAppConfig();

    /**
     * The V2 builders below are the targets named in the deprecation notes above.
     */
    NavigationAction buildGetResetOptionsUseCaseV2();

    NavigationAction buildResetPasswordUseCaseV2();

    NavigationAction buildSkipResetPasswordGraphQLUseCase();

    NavigationAction buildGenerateOTPUseCaseV2();

    NavigationAction buildValidateOtpUseCaseV2();

    NavigationAction buildGetLoginOptionUseCaseV2();

    NavigationAction buildSignInWithOTPUseCaseV2();
}
