/*
 * Turns an API error into a short analytics key string. The instanceof checks run in a fixed order
 * and the first match wins. The silent sign-in wrappers are unwrapped and their inner failure is
 * checked.
 */
package app.auth.util;

import com.miroro.glass.auth.domain.AuthFailure;
import com.miroro.glass.auth.domain.TwoFARequired;
import com.miroro.glass.auth.domain.rest.AuthError;

import app.result.ApiError;

import glass.platform.NetworkConnectionFailure;
import glass.platform.networking.util.NetworkTimeoutFailure;
import glass.platform.networking.util.NoNetworkFailure;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps failures to a fixed key string.
 */
public final class AuthFailureMapper {
    /**
     * A null argument matches no instanceof test, so it falls through to "unknown".
     */
    public static final String toErrorKey(ApiError apiError) {
        if (apiError instanceof AuthFailure.SomethingWentWrong) {
            return "somethingWentWrong";
        }
        if (apiError instanceof AuthFailure.ErrorDisplayMessage) {
            return "errorDisplayMessage";
        }
        if (apiError instanceof AuthFailure.PhoneVerificationExpired) {
            return "phoneVerificationExpired";
        }
        if (apiError instanceof AuthError) {
            return "authError";
        }
        if (apiError instanceof NoNetworkFailure) {
            return "noNetworkFailure";
        }
        if (apiError instanceof NetworkTimeoutFailure) {
            return "timeOut";
        }
        if (apiError instanceof NetworkConnectionFailure) {
            return "networkConnectionFailure";
        }
        if (apiError instanceof TwoFARequired) {
            return "mfaRequired";
        }
        // Only two inner failures get their own key here; any other wrapped failure gives
        // "unknown".
        if (apiError instanceof AuthFailure.SilentSignInAuthFailure) {
            AuthFailure apiError2 = ((AuthFailure.SilentSignInAuthFailure) apiError).getFailure();
            if (apiError2 instanceof AuthFailure.ErrorDisplayMessage) {
                return "errorDisplayMessage";
            }
            return apiError2 instanceof AuthFailure.SomethingWentWrong ? "somethingWentWrong" : "unknown";
        }
        // Unlike the first wrapper, this one maps an expired phone verification but sends an error
        // display message to "unknown".
        if (apiError instanceof AuthFailure.SilentSignInAuthFailureV2) {
            AuthFailure apiError3 = ((AuthFailure.SilentSignInAuthFailureV2) apiError).getFailure();
            if (apiError3 instanceof AuthFailure.SomethingWentWrong) {
                return "somethingWentWrong";
            }
            if (apiError3 instanceof AuthFailure.PhoneVerificationExpired) {
                return "phoneVerificationExpired";
            }
            return "unknown";
        }
        // Anything outside the listed types, IAP failures aside, gives "unknown".
        if (!(apiError instanceof AuthFailure.IapAuthFailures)) {
            return "unknown";
        }
        AuthFailure.IapAuthFailures iapAuthFailures = (AuthFailure.IapAuthFailures) apiError;
        if (iapAuthFailures instanceof AuthFailure.IapAuthFailures.InvalidFields) {
            return "invalidCohortFieldsSubmitted";
        }
        // An IAP failure other than invalid fields gets no key and throws
        // NoWhenBranchMatchedException, so callers must be ready for it.
        throw new NoWhenBranchMatchedException();
    }
}
