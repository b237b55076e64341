/*
 * Shared analytics page names for the auth screens. Two are page enum constants and the rest are
 * plain string names. Some strings, such as verificationCodePhoneValue, spell the same identifier
 * as an enum constant.
 */
package app.auth.util;

import com.miroro.analytics.schema.PageEnum;

public final class PageNames {

    public static final PageEnum verifyPage = PageEnum.verifyScreen;

    public static final PageEnum verificationCodePhonePage = PageEnum.verificationCodePhone;

    /**
     * Plain-string form for callers that pass page names as text rather than as a PageEnum.
     */
    public static final String verificationCodePhoneValue = "verificationCodePhone";

    public static final String verifyEmailAccountValue = "verifyEmailAccount";

    public static final String createNewPasswordValue = "createNewPassword";

    public static final String signInOrCreateNewPasswordValue = "signInOrCreateNewPassword";

    public static final String stepUpOtpEnterVerificationCodeValue = "stepUpOtpEnterVerificationCode";

    public static final String enterVerificationCodeValue = "enterVerificationCode";

    public static final String verifyEmailValue = "verifyEmail";

    public static final String passkeyFaceScanValue = "passkeyFaceScan";
}
