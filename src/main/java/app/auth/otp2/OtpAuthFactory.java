/*
 * Turns a login-options result into the context that launches a sign-in verification screen.
 * buildOtpAuthContext does the work: a PHONE_OTP preference returns an OtpVerificationContext that
 * goes straight to code entry for one phone operation. Any other preference gathers the eligible
 * methods, builds one OptionView per method plus a default choice, and returns an
 * OtpGenerateContextV2, or null when no method qualifies. The eligibility checks and
 * createPasswordOption feed that choice, and copyWith adds analytics attributes. The two wrapper
 * builders fix the launch state to a fragment screen, and flags and registry APIs are read again
 * on each call.
 */
package app.auth.otp2;

import android.os.Build;
import android.text.TextUtils;

import com.miroro.analytics.schema.PageEnum;
import com.miroro.android.seller.R;
import com.miroro.glass.auth.domain.AuthPreference;
import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.IdentifierMapper;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.LoginOptionsResult;
import com.miroro.glass.auth.domain.LoginOptionsResultV2;
import com.miroro.glass.auth.ui.mellero.data.AdditionalInfo;
import com.miroro.glass.auth.ui.mellero.data.AuthenticationMethod;
import com.miroro.glass.auth.ui.mellero.data.HeaderAlertMapper;
import com.miroro.glass.auth.ui.mellero.data.HeaderView;
import com.miroro.glass.auth.ui.mellero.data.MultipleAuthOperation;
import com.miroro.glass.auth.ui.mellero.data.OptionView;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState;
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContextV2;
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateViewArgsV2;
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationContext;
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationViewArgs;
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail;
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA;
import com.miroro.glass.auth.ui.mellero.data.SendAnotherCodeCta;
import com.miroro.glass.auth.ui.mellero.data.SingleAuthOperation;
import com.miroro.glass.auth.ui.mellero.data.StyledDescription;
import com.miroro.glass.auth.ui.views.component.models.PasskeyOptions;

import app.auth.listeners.PasskeyActions;
import app.auth.util.AuthMappingUtils;
import app.auth2.AuthComponent;
import app.di.service.ServiceLocatorKt;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import app.ui2.PhoneNumberUtils2;
import auth.mapper.CredentialType;
import auth.mapper.LoginOptionsMapper;
import auth.otpauth.ResetPasswordType;
import auth.stepup.StepUpLayoutState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static methods and no fields; every value comes from the arguments or from flags and
 * registry APIs read at call time.
 */
public final class OtpAuthFactory {

    /**
     * With onlyPasswordAvailable the title is empty and the otp_auth_title string moves into the
     * content slot; otherwise the title is otp_auth_title and the content is otp_auth_content.
     */
    public static OptionView createPasswordOption(boolean onlyPasswordAvailable) {
        String title = onlyPasswordAvailable ? "" : StringsHelper.getString(R.string.otp_auth_title);
        String content = onlyPasswordAvailable ? StringsHelper.getString(R.string.otp_auth_title) : StringsHelper.getString(R.string.otp_auth_content);
        return new OptionView(title, content, OptionView.OptionType.PASSWORD);
    }

    /**
     * True only when the isStepUpEnabled flag and canUseEmailOTP are both set and one more flag
     * matches the phone case: phone OTP eligible needs isPhoneOtpEnabled, not eligible needs
     * isEmailOtpEnabled. Example: step-up on, email flag off, phone flag on, email OTP allowed and
     * last four "1234" with phone OTP allowed gives true; clear the last four and it gives false,
     * because the email flag is now the one checked. getLoginMaskedPhone() is read without a null
     * check, so it must be non-null.
     */
    public static boolean isEmailOtpAvailable(LoginOptionsResultV2 loginOptions) {
        return ((ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isEmailOtpEnabled()) ||
                ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isPhoneOtpEnabled()) && loginOptions.getCanUseEmailOTP() &&
                        ((isPhoneOtpEligible(loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour(), loginOptions.getCanUsePhoneOTP()) && (ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isPhoneOtpEnabled())) ||
                                (!isPhoneOtpEligible(loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour(), loginOptions.getCanUsePhoneOTP()) && (ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isEmailOtpEnabled())));
    }

    /**
     * Eligible when the last four digits are neither null nor empty, since TextUtils.isEmpty
     * covers both, and phone OTP is allowed.
     */
    public static boolean isPhoneOtpEligible(String loginPhoneLastFour, boolean canUsePhoneOTP) {
        return !TextUtils.isEmpty(loginPhoneLastFour) && canUsePhoneOTP;
    }

    /**
     * analyticsData is read only by the option-list path and otpAuthAnalyticsData only by the
     * PHONE_OTP path. A null password becomes an empty string in both paths. The option-list path
     * returns null when no method can be shown, so callers must handle a null context.
     */
    public static OtpAuthContext buildOtpAuthContext(String password, LoginOptionsResultV2 loginOptions,
                                                     OtpAuthAnalyticsData analyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthLaunchState launchState, AuthPreference authPreference) {
        // Passkey placement shared by both secondary CTAs: BOTTOM when the PasskeyActions API
        // reports enabled, else NONE.
        PasskeyOptions fidoFeatureEnabled = (ApiRegistry.requireApi(PasskeyActions.class).isEnabled())
                ? PasskeyOptions.BOTTOM : PasskeyOptions.NONE;

        // Holds one fidoEligibility pair, "1" or "0" from PasskeyActions, only when the
        // isFidoEnabled flag is on and the device runs API 28 (Android 9) or later; otherwise the
        // list is empty, so nothing is reported rather than "0".
        List<Pair<String, String>> additionalAttr = (ServiceLocatorKt.provide().isFidoEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? CollectionsKt.listOf(TuplesKt.to("fidoEligibility", ApiRegistry.requireApi(PasskeyActions.class).isEnabled() ? "1" : "0")) : CollectionsKt.emptyList();
        CredentialType loginPreference = loginOptions.getLoginPreference();
        // A PHONE_OTP preference skips method selection and goes straight to code entry with a
        // single phone operation.
        if (loginPreference == CredentialType.PHONE_OTP) {
            String loginPhoneLastFour1;
            // The fidoEligibility pair is appended to the caller's attributes; copyWith replaces
            // the whole list, so the old entries must be passed in with it.
            OtpAuthAnalyticsData phoneAnalyticsData = copyWith(
                    otpAuthAnalyticsData, null, CollectionsKt.plus(otpAuthAnalyticsData.getAdditionalAttributes(), additionalAttr));
            OtpAuthIdentifier otpIdentifier = IdentifierMapper.toOtpAuthIdentifier(loginOptions.getLoginIdentifier());
            // The single operation uses the SIGN_IN_PHONE GraphQL operation and the signIn reset
            // type.
            AuthenticationMethod.PhoneOtp authMethod = new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE);
            ResetPasswordType resetType = ResetPasswordType.signIn;
            if (password == null) {
                password = "";
            }
            AdditionalInfo additionalInfo = new AdditionalInfo(null, "", "", null, password, "", false, false, false, "");
            SingleAuthOperation operation = new SingleAuthOperation(otpIdentifier, resetType, authMethod, additionalInfo, null);
            // The number shown depends on the identifier. A phone identifier gives its full
            // number, formatted from the ISO region when it has an extension and from the numeric
            // country code when it does not. Any other identifier falls back to the masked last
            // four digits from loginOptions.
            if (otpIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
                PhoneDetail phoneDetail = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier).getPhoneDetail();
                boolean hasPhoneExtension = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail);
                String str51 = phoneDetail.getIsoCountryCode();
                String str52 = phoneDetail.getPhoneNumber();
                if (hasPhoneExtension) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils5 = PhoneNumberUtils2.phoneNumberUtil;
                    if (str51 == null) {
                        str51 = "";
                    }
                    // A null region becomes "" first, and the third argument is true only when a
                    // region is known.
                    loginPhoneLastFour1 = PhoneNumberUtils2.getPhoneNumberWithoutPrefix(str52, str51, !TextUtils.isEmpty(str51));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils6 = PhoneNumberUtils2.phoneNumberUtil;
                    String countryCode = phoneDetail.getCountryCode();
                    // A null or empty country code becomes null; a non-numeric one makes
                    // Integer.parseInt throw NumberFormatException.
                    Integer valueOf = (countryCode == null || countryCode.length() == 0 ? null : Integer.parseInt(countryCode));
                    loginPhoneLastFour1 = PhoneNumberUtils2.getPhoneNumberWithPrefix(str52, valueOf, !TextUtils.isEmpty(str51));
                }
            } else if (!TextUtils.isEmpty(loginOptions.getLoginMaskedPhone().getIsoCountryCode())) {
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils7 = PhoneNumberUtils2.phoneNumberUtil;
                String loginPhoneLastFour = loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour();
                String str53 = "";
                if (loginPhoneLastFour == null) {
                    loginPhoneLastFour = "";
                }
                String isoCountryCode = loginOptions.getLoginMaskedPhone().getIsoCountryCode();
                if (isoCountryCode != null) {
                    str53 = isoCountryCode;
                }
                loginPhoneLastFour1 = PhoneNumberUtils2.getMaskedPhoneWithoutPrefix(loginPhoneLastFour, str53, !TextUtils.isEmpty(str53));
            } else {
                // No ISO region, so the masked form is built from the numeric country code, or
                // from null when that code is null or empty.
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils8 = PhoneNumberUtils2.phoneNumberUtil;
                String str53 = loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour();
                if (str53 == null) {
                    str53 = "";
                }
                String countryCode1 = loginOptions.getLoginMaskedPhone().getCountryCode();
                loginPhoneLastFour1 = PhoneNumberUtils2.getPhoneNumberWithPrefixInMaskedFormat((countryCode1 == null || countryCode1.length() == 0 ? null : Integer.parseInt(countryCode1)), str53);
            }

            StringBuilder sb = new StringBuilder();
            // When AuthComponent reports a logged-in user, otp_auth_unique_account_text and a
            // blank line go before the main text.
            if (ApiRegistry.requireApi(AuthComponent.class).isLoggedIn()) {
                sb.append(StringsHelper.getString(R.string.otp_auth_unique_account_text) + "\n\n");
            }
            // The phoneNumber placeholder gets the formatted number; otp_auth_text_3 is used for
            // phone identifiers and otp_auth_text_2 for the rest.
            sb.append(otpIdentifier instanceof OtpAuthIdentifier.PhoneNumber ?
                    StringsHelper.getFormatted(R.string.otp_auth_text_3, TuplesKt.to("phoneNumber", loginPhoneLastFour1)) :
                    StringsHelper.getFormatted(R.string.otp_auth_text_2, TuplesKt.to("phoneNumber", loginPhoneLastFour1)));
            // The header gets a title only when the step-up layout supplies an icon.
            String headerTitle = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes() != null ? StringsHelper.getString(R.string.otp_auth_args) : "";

            HeaderView headerView =
                    new HeaderView(
                            ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes(),
                            headerTitle, null, false, false);
            // The formatted number is passed along with the full text, styled with
            // HeaderAlertMapper's default description style.
            StyledDescription styledDescription = new StyledDescription(sb.toString(), loginPhoneLastFour1, HeaderAlertMapper.defaultDescriptionStyle);
            // The timer settings come from the feature config; the link and timer look keep their
            // defaults.
            SendAnotherCodeCta ctaDefaults = new SendAnotherCodeCta();
            SendAnotherCodeCta sendAnotherCodeCta = new SendAnotherCodeCta(ctaDefaults.getShowSendAnotherCodeCta(),
                    ServiceLocatorKt.provide().isSendAnotherCodeEnabled(), ServiceLocatorKt.provide().getTimerDuration(),
                    ctaDefaults.getTimerBackground(), ctaDefaults.getTimerTextColor());
            // Contact-support CTA carrying the passkey placement computed at the start.
            SecondaryCTA helpCta = new SecondaryCTA.ContactSupport(fidoFeatureEnabled);
            OtpVerificationViewArgs args = new OtpVerificationViewArgs(StringsHelper.getString(R.string.otp_auth_args), headerView, styledDescription,
                    StringsHelper.getString(R.string.otp_auth_string2_2), helpCta, "", sendAnotherCodeCta);
            // The page becomes enterVerificationCode and four pairs are appended: flowSubType
            // 2faSignIn, identifierType, signInOption password_less, and repeatPhone, which is the
            // AuthComponent retry count as text.
            OtpAuthAnalyticsData codeAnalyticsData = copyWith(phoneAnalyticsData, PageEnum.enterVerificationCode, CollectionsKt.plus(phoneAnalyticsData.getAdditionalAttributes(), CollectionsKt.listOf(TuplesKt.to("flowSubType", "2faSignIn"), TuplesKt.to("identifierType", AuthMappingUtils.INSTANCE.loginIdentifierType(loginOptions.getLoginIdentifier())), TuplesKt.to("signInOption", "password_less"), TuplesKt.to("repeatPhone", String.valueOf(ApiRegistry.requireApi(AuthComponent.class).getRetryCount())))));
            return new OtpVerificationContext(launchState, operation, args, codeAnalyticsData, true);
        }
        // Option-list path: the eligible methods are gathered in order, each becomes an
        // OptionView, and one option is picked as the default.
        OtpAuthIdentifier otpIdentifier2 = IdentifierMapper.toOtpAuthIdentifier(loginOptions.getLoginIdentifier());
        ArrayList<AuthenticationMethod> arrayList = new ArrayList<>();
        // Switching on ordinal ties this to the declaration order of CredentialType constants, so
        // reordering them changes what is offered. Any ordinal other than 0, 1 or 2 adds nothing,
        // which leads to the null return below.
        switch (loginOptions.getLoginPreference().ordinal()) {
            case 0:
                arrayList.add(AuthenticationMethod.Password.INSTANCE);
                break;

            case 1:
                arrayList.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE));
                break;

            // The order phone, email, password carries into the option list shown and into the
            // later single-password checks.
            case 2:
                if (isPhoneOtpEligible(loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour(), loginOptions.getCanUsePhoneOTP())) {
                    arrayList.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE));
                }
                if (isEmailOtpAvailable(loginOptions)) {
                    arrayList.add(new AuthenticationMethod.EmailOtp(GraphQlOtpOperation.SIGN_IN_EMAIL));
                }
                if (loginOptions.getCanUsePassword()) {
                    arrayList.add(AuthenticationMethod.Password.INSTANCE);
                }
                break;
        }

        // Ends true only when the isMultiAuthEnabled flag is on and the methods include email OTP
        // but no phone OTP. Example: [EmailOtp, Password] with the flag on gives true; [PhoneOtp,
        // EmailOtp], or the flag off, gives false.
        boolean preventFetchingPhoneNumber = true;
        ResetPasswordType resetType2 = ResetPasswordType.signIn;
        if (password == null) {
            password = "";
        }
        if (ServiceLocatorKt.provide().isMultiAuthEnabled()) {
            List<AuthenticationMethod.EmailOtp> emailOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.EmailOtp.class);
            List<AuthenticationMethod.PhoneOtp> phoneOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.PhoneOtp.class);
            if (emailOtp.isEmpty() || !phoneOtp.isEmpty()) {
                preventFetchingPhoneNumber = false;
            }
        } else {
            preventFetchingPhoneNumber = false;
        }
        // Unlike the phone path, this passes preventFetchingPhoneNumber and
        // hasMoreAuthenticationFactor into the operation's additional info.
        AdditionalInfo additionalInfo2 = new AdditionalInfo(null, "", "", null, password, "", false, preventFetchingPhoneNumber, loginOptions.getHasMoreAuthenticationFactor(), "");
        // The operation receives the whole method list in the order built above.
        MultipleAuthOperation operation2 = new MultipleAuthOperation(otpIdentifier2, resetType2, arrayList, additionalInfo2, null);
        ArrayList<OptionView> arrayList2 = new ArrayList<>();
        // Builds one OptionView per method, in the same order as the method list.
        for (AuthenticationMethod it2 : arrayList) {
            if (it2 instanceof AuthenticationMethod.PhoneOtp) {
                String title = StringsHelper.getString(R.string.otp_auth_title_2);
                String loginPhoneLastFour3;
                if (otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber) {
                    PhoneDetail phoneDetail2 = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier2).getPhoneDetail();
                    boolean hasPhoneExtension2 = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail2);
                    String str11 = phoneDetail2.getPhoneNumber();
                    if (hasPhoneExtension2) {
                        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils11 = PhoneNumberUtils2.phoneNumberUtil;
                        String iso = phoneDetail2.getIsoCountryCode();
                        if (iso == null) {
                            iso = "";
                        }
                        loginPhoneLastFour3 = PhoneNumberUtils2.getPhoneNumberWithoutPrefix(str11, iso, !TextUtils.isEmpty(iso));
                    } else {
                        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils12 = PhoneNumberUtils2.phoneNumberUtil;
                        String countryCode2 = phoneDetail2.getCountryCode();
                        Integer valueOf2 = (countryCode2 == null || countryCode2.length() == 0 ? null : Integer.parseInt(countryCode2));
                        loginPhoneLastFour3 = PhoneNumberUtils2.getPhoneNumberWithPrefix(str11, valueOf2, OtpAuthIdentifiers.hasPhoneExtension(phoneDetail2));
                    }
                } else if (loginOptions.getLoginMaskedPhone() != null && !TextUtils.isEmpty(loginOptions.getLoginMaskedPhone().getIsoCountryCode())) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils13 = PhoneNumberUtils2.phoneNumberUtil;
                    String str111 = loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour();
                    if (str111 == null) {
                        str111 = "";
                    }
                    String str112 = loginOptions.getLoginMaskedPhone().getIsoCountryCode();
                    loginPhoneLastFour3 = PhoneNumberUtils2.getMaskedPhoneWithoutPrefix(str111, str112 == null ? "" : str112, !TextUtils.isEmpty(str112));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils14 = PhoneNumberUtils2.phoneNumberUtil;
                    String str113 = loginOptions.getLoginMaskedPhone() == null ? null : loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour();
                    if (str113 == null) {
                        str113 = "";
                    }
                    Integer countryCode3 = null;
                    if (loginOptions.getLoginMaskedPhone() != null) {
                        String countryCode4 = loginOptions.getLoginMaskedPhone().getCountryCode();
                        // Parses only a non-null, non-empty country code: "44" gives 44, while ""
                        // or null leaves null.
                        if ((countryCode4 == null || countryCode4.length() != 0) && loginOptions.getLoginMaskedPhone() != null && loginOptions.getLoginMaskedPhone().getCountryCode() != null) {
                            countryCode3 = Integer.parseInt(loginOptions.getLoginMaskedPhone().getCountryCode());
                        }
                    }

                    loginPhoneLastFour3 = PhoneNumberUtils2.getPhoneNumberWithPrefixInMaskedFormat(countryCode3, str113);
                }

                arrayList2.add(new OptionView(title, loginPhoneLastFour3, OptionView.OptionType.PHONE_OTP));
            } else if (it2 instanceof AuthenticationMethod.EmailOtp) {
                String title2 = StringsHelper.getString(R.string.otp_auth_title2);
                // The masked email is shown unless the identifier is itself an email address, in
                // which case that full address is shown; a missing masked email shows as "".
                String str115 = loginOptions.getLoginMaskedEmailId();
                if (otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress) {
                    str115 = ((OtpAuthIdentifier.EmailAddress) otpIdentifier2).getEmailAddress();
                } else if (str115 == null) {
                    str115 = "";
                }
                arrayList2.add(new OptionView(title2, str115, OptionView.OptionType.EMAIL_OTP));
            } else if (it2 instanceof AuthenticationMethod.Password) {
                // The single-option form applies only when password is the one and only method, as
                // with preference ordinal 0.
                arrayList2.add(createPasswordOption(arrayList.size() == 1 && CollectionsKt.first((List<? extends Object>) arrayList) instanceof AuthenticationMethod.Password));
            }
        }
        // No displayable method means no screen, and the caller receives null.
        if (arrayList2.isEmpty()) {
            return null;
        }
        // The preference resolves in three steps: the argument unless it is NONE, then the
        // preference from loginOptions, then a flag choice where isPasswordFallbackEnabled on
        // gives MOBILE_OTP and off gives PASSWORD.
        AuthPreference effectivePreference = authPreference == AuthPreference.NONE ? loginOptions.getAuthPreference() : authPreference;
        if (effectivePreference == AuthPreference.NONE) {
            effectivePreference = (ServiceLocatorKt.provide().isPasswordFallbackEnabled()) ? AuthPreference.MOBILE_OTP : AuthPreference.PASSWORD;
        }

        // Step-up layout values win; a null icon or style falls back to this factory's own
        // drawable and attribute, while text size and width pass through as given.
        Integer drawableRes = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes();
        if (drawableRes == null) {
            drawableRes = Integer.valueOf(R.drawable.otp_auth_drawable_res);
        }
        Integer styleRes = ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes();
        if (styleRes == null) {
            styleRes = Integer.valueOf(R.attr.otpAuthFactoryStyleRes);
        }
        // Unlike the phone path, the title is otp_auth_text in every case and the last two flags
        // are true.
        HeaderView headerView3 =
                new HeaderView(
                        drawableRes,
                        styleRes,
                        ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes(),
                        ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes(),
                        StringsHelper.getString(R.string.otp_auth_text), null, true, true);

        String string = StringsHelper.getString(R.string.otp_auth_text_4);

        // This is otp_auth_string2 when the account has another authentication factor, else
        // otp_auth_string2_2; the null check only serves as that else.
        String string2 = StringsHelper.getString(R.string.otp_auth_string2);
        if (!loginOptions.getHasMoreAuthenticationFactor()) {
            string2 = null;
        }
        if (string2 == null) {
            string2 = StringsHelper.getString(R.string.otp_auth_string2_2);
        }
        OptionView view2;
        // Default selection: phone when it is preferred and eligible, else email when it is
        // preferred and available, else the password option.
        if (effectivePreference == AuthPreference.MOBILE_OTP && isPhoneOtpEligible(loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour(), loginOptions.getCanUsePhoneOTP())) {
            String title3 = StringsHelper.getString(R.string.otp_auth_title_2);
            String display;
            if (otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber) {
                PhoneDetail phoneDetail3 = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier2).getPhoneDetail();
                boolean hasPhoneExtension3 = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail3);
                String str27 = phoneDetail3.getPhoneNumber();
                if (hasPhoneExtension3) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils11 = PhoneNumberUtils2.phoneNumberUtil;
                    String iso = phoneDetail3.getIsoCountryCode();
                    if (iso == null) {
                        iso = "";
                    }
                    display = PhoneNumberUtils2.getPhoneNumberWithoutPrefix(str27, iso, !TextUtils.isEmpty(iso));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils12 = PhoneNumberUtils2.phoneNumberUtil;
                    String countryCode2 = phoneDetail3.getCountryCode();
                    Integer valueOf2 = (countryCode2 == null || countryCode2.length() == 0 ? null : Integer.parseInt(countryCode2));
                    display = PhoneNumberUtils2.getPhoneNumberWithPrefix(str27, valueOf2, OtpAuthIdentifiers.hasPhoneExtension(phoneDetail3));
                }
            } else {
                String maskedIso = loginOptions.getLoginMaskedPhone().getIsoCountryCode();
                if (!TextUtils.isEmpty(maskedIso)) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils15 = PhoneNumberUtils2.phoneNumberUtil;
                    String str101 = loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour();
                    if (str101 == null) {
                        str101 = "";
                    }
                    String iso = loginOptions.getLoginMaskedPhone().getIsoCountryCode();
                    // true ^ TextUtils.isEmpty(iso) is a negation, true when an ISO region is
                    // present.
                    display = PhoneNumberUtils2.getMaskedPhoneWithoutPrefix(str101, iso == null ? "" : iso, true ^ TextUtils.isEmpty(iso));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils16 = PhoneNumberUtils2.phoneNumberUtil;
                    String str111 = loginOptions.getLoginMaskedPhone() != null ? loginOptions.getLoginMaskedPhone().getLoginPhoneLastFour() : null;
                    if (str111 == null) {
                        str111 = "";
                    }
                    Integer countryCode3 = null;
                    if (loginOptions.getLoginMaskedPhone() != null) {
                        String countryCode4 = loginOptions.getLoginMaskedPhone().getCountryCode();
                        if ((countryCode4 == null || countryCode4.length() != 0) && loginOptions.getLoginMaskedPhone() != null && loginOptions.getLoginMaskedPhone().getCountryCode() != null) {
                            countryCode3 = Integer.parseInt(loginOptions.getLoginMaskedPhone().getCountryCode());
                        }
                    }

                    display = PhoneNumberUtils2.getPhoneNumberWithPrefixInMaskedFormat(countryCode3, str111);
                }
            }

            view2 = new OptionView(title3, display, OptionView.OptionType.PHONE_OTP);
        } else {
            boolean isSingleOption = true;
            if (effectivePreference == AuthPreference.EMAIL_OTP && isEmailOtpAvailable(loginOptions)) {
                String title4 = StringsHelper.getString(R.string.otp_auth_title2);
                String str151 = loginOptions.getLoginMaskedEmailId();
                if (otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress) {
                    str151 = ((OtpAuthIdentifier.EmailAddress) otpIdentifier2).getEmailAddress();
                } else if (str151 == null) {
                    str151 = "";
                }

                view2 = new OptionView(title4, str151, OptionView.OptionType.EMAIL_OTP);
            } else {
                // isSingleOption stays true only when password is the sole method; the email
                // branch never reads it.
                if (arrayList.size() != 1 || !(CollectionsKt.first((List<? extends Object>) arrayList) instanceof AuthenticationMethod.Password)) {
                    isSingleOption = false;
                }
                view2 = createPasswordOption(isSingleOption);
            }
        }
        // Passkey-only CTA with the same placement computed at the start.
        SecondaryCTA passKeyCTA = new SecondaryCTA.ShowOnlyPasskey(fidoFeatureEnabled);
        // False only when there is exactly one option and it repeats the identifier: a phone-OTP
        // option for a phone identifier, or an email-OTP option for an email identifier. Example:
        // one EMAIL_OTP option with an email identifier gives false; add a password option and it
        // gives true.
        boolean showSelectedItem = arrayList2.size() != 1 || ((arrayList2.get(0).type != OptionView.OptionType.PHONE_OTP || !(otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber)) && (arrayList2.get(0).type != OptionView.OptionType.EMAIL_OTP || !(otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress)));
        // The title and the description are left empty here.
        OtpGenerateViewArgsV2 viewArgs2 = new OtpGenerateViewArgsV2(
                "", headerView3, new StyledDescription(), string2, passKeyCTA, string, arrayList2, view2, showSelectedItem
        );
        OtpAuthAnalyticsData tempAnalyticsData = analyticsData;
        // signInOption stays "password" when no rule below matches, for example phone OTP only
        // with no further factor.
        String signinOfferSelected = "password";
        String otpIdentifierType = AuthMappingUtils.INSTANCE.otpIdentifierType(otpIdentifier2);

        // Counted again from the method list, because the earlier lists existed only inside the
        // multi-auth branch.
        List<AuthenticationMethod.EmailOtp> emailOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.EmailOtp.class);
        List<AuthenticationMethod.PhoneOtp> phoneOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.PhoneOtp.class);
        boolean hasPassword = !CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.Password.class).isEmpty();
        // Checked from the widest mix down: all three, password with email, password with phone,
        // then 2fa when the account has another factor. Example: [PhoneOtp, Password] gives
        // password_phone.
        if (hasPassword && !emailOtp.isEmpty() && !phoneOtp.isEmpty()) {
            signinOfferSelected = "password_email_phone";
        } else if (hasPassword && !emailOtp.isEmpty()) {
            signinOfferSelected = "password_email";
        } else if (hasPassword && !phoneOtp.isEmpty()) {
            signinOfferSelected = "password_phone";
        } else if (loginOptions.getHasMoreAuthenticationFactor()) {
            signinOfferSelected = "2fa";
        }

        Pair<String, String> pair = TuplesKt.to("signInOption", signinOfferSelected);
        // defaultSelection reports the type of the default option chosen above, not the type of
        // the first option in the list.
        OptionView.OptionType optionType = viewArgs2.defaultOptionView != null ? viewArgs2.defaultOptionView.type : null;
        String defaultOptionSelected = "password";
        if (optionType != null) {
            // Email and phone OTP are reported as such; any other type is reported as "password".
            switch (optionType) {
                case EMAIL_OTP:
                    defaultOptionSelected = "email";
                    break;

                case PHONE_OTP:
                    defaultOptionSelected = "phone";
                    break;
            }
        }
        // The caller's attributes come first, then flowSubType signIn, identifierType,
        // signInOption and defaultSelection, with the fidoEligibility pair last; the page name is
        // kept because null is passed.
        tempAnalyticsData = copyWith(tempAnalyticsData, null,
                CollectionsKt.plus(CollectionsKt.plus(tempAnalyticsData.getAdditionalAttributes(),
                        CollectionsKt.listOf(TuplesKt.to("flowSubType", "signIn"),
                                TuplesKt.to("identifierType", otpIdentifierType),
                                pair, TuplesKt.to("defaultSelection", defaultOptionSelected))), additionalAttr
        ));
        return new OtpGenerateContextV2(launchState, operation2, viewArgs2, tempAnalyticsData);
    }

    /**
     * A copy of [data] with the given attributes, under [pageName] when one is given (else the
     * page of [data]).
     */
    private static OtpAuthAnalyticsData copyWith(OtpAuthAnalyticsData data, PageEnum pageName, List<? extends Pair<String, ?>> attributes) {
        // The given attributes replace the old list rather than adding to it, so callers pass the
        // old list plus their new pairs; the main CTA name, flow and custom async event carry
        // over.
        return data.copy(pageName != null ? pageName : data.getPageName(), data.getMainCtaAnalyticsName(), data.getFlow(),
                attributes, data.getCustomAsyncEvent());
    }

    /**
     * Same as buildOtpAuthContext, with the launch state fixed to a fragment screen built with
     * true.
     */
    public static OtpAuthContext buildFragmentOtpAuthContext(String password, LoginOptionsResultV2 loginOptionsResultV2, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData2, AuthPreference authPreference) {
        OtpAuthLaunchState.FragmentScreen fragmentScreen = new OtpAuthLaunchState.FragmentScreen(true);
        return buildOtpAuthContext(password, loginOptionsResultV2, otpAuthAnalyticsData, otpAuthAnalyticsData2, fragmentScreen, authPreference);
    }

    /**
     * Wraps the v1 login options with an email identifier built from email, and with the
     * password.
     */
    public static OtpAuthContext buildZalneNixContext(String email, String password, LoginOptionsResult loginOptionsResult, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData2, AuthPreference authPreference) {
        // Uses the same fragment launch state as buildFragmentOtpAuthContext; LoginOptionsMapper
        // turns the v1 result into the v2 shape first, so the shared builder runs unchanged.
        OtpAuthLaunchState.FragmentScreen fragmentScreen = new OtpAuthLaunchState.FragmentScreen(true);
        return buildOtpAuthContext(password, LoginOptionsMapper.toLoginOptionsResultV2(loginOptionsResult, new IdentityLoginIdentifier.EmailAddress(email)),
                otpAuthAnalyticsData, otpAuthAnalyticsData2, fragmentScreen, authPreference);
    }
}
