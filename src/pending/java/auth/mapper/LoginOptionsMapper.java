package auth.mapper;

import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.LoginOptionsResult;
import com.miroro.glass.auth.domain.LoginOptionsResultV2;
import com.miroro.glass.auth.domain.MaskedPhoneNumber;

public final class LoginOptionsMapper {
    /**
     * Builds the V2 result from the older result, always passing true for the sixth argument and
     * null for the third; the older result knows no connected phone, so isPhoneConnected stays false.
     */
    public static final LoginOptionsResultV2 toLoginOptionsResultV2(LoginOptionsResult loginOptionsResult, IdentityLoginIdentifier identityLoginIdentifier) {
        String phoneLastFour = loginOptionsResult.getLoginPhoneLastFour();
        // A missing last-four is turned into an empty string so the masked phone number is never
        // built from null.
        if (phoneLastFour == null) {
            phoneLastFour = "";
        }
        return new LoginOptionsResultV2(identityLoginIdentifier, new MaskedPhoneNumber(phoneLastFour, null, null), null, loginOptionsResult.getLoginPreference(), loginOptionsResult.getAuthPreferenceV2(), true, loginOptionsResult.getCanUsePhoneOTP(), loginOptionsResult.getCanUseEmailOTP(), false, loginOptionsResult.getHasMoreAuthenticationFactor(), loginOptionsResult.getOtherAccountsWithPhone(), loginOptionsResult.getHasPasskeyOnProfile());
    }
}
