package app.auth.otp2;

import android.os.Build;
import android.text.TextUtils;

import com.miroro.analytics.schema.PageEnum;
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
 * Builds the context that drives the sign-in OTP screens. It returns a verification context when
 * phone OTP is the login preference, and otherwise a generate (choose a method) context.
 */
public final class OtpAuthFactory {

    /**
     * When password is the only option, the title is empty and the password label becomes the
     * content. Otherwise the label is the title and a different string is the content.
     */
    public static OptionView createPasswordOption(boolean onlyPasswordAvailable) {
        String title = onlyPasswordAvailable ? "" : StringsHelper.getString(2131951896);
        String content = onlyPasswordAvailable ? StringsHelper.getString(2131951896) : StringsHelper.getString(2131951912);
        return new OptionView(title, content, OptionView.OptionType.PASSWORD);
    }

    /**
     * Requires step-up plus at least one OTP flag, and the account must allow email OTP. If the
     * account is phone-eligible, the phone flag must be on; if not, the email flag must be on.
     * Throws if loginMaskedPhone is null.
     */
    public static boolean isEmailOtpAvailable(LoginOptionsResultV2 loginOptions) {
        return ((ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isEmailOtpEnabled()) ||
                ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isPhoneOtpEnabled()) && loginOptions.canUseEmailOTP &&
                        ((isPhoneOtpEligible(loginOptions.loginMaskedPhone.loginPhoneLastFour, loginOptions.canUsePhoneOTP) && (ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isPhoneOtpEnabled())) ||
                                (!isPhoneOtpEligible(loginOptions.loginMaskedPhone.loginPhoneLastFour, loginOptions.canUsePhoneOTP) && (ServiceLocatorKt.provide().isStepUpEnabled() && ServiceLocatorKt.provide().isEmailOtpEnabled())));
    }

    /**
     * Phone OTP needs both a non-empty masked last-four and the account flag. A null last-four
     * counts as empty.
     */
    public static boolean isPhoneOtpEligible(String loginPhoneLastFour, boolean canUsePhoneOTP) {
        return !TextUtils.isEmpty(loginPhoneLastFour) && canUsePhoneOTP;
    }

    /**
     * Returns null when no authentication method survives filtering and there is nothing to show.
     * The two analytics arguments are used on different branches: otpAuthAnalyticsData for the
     * phone path and analyticsData for the generate path.
     */
    public static OtpAuthContext buildOtpAuthContext(String password, LoginOptionsResultV2 loginOptions,
                                                     OtpAuthAnalyticsData analyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthLaunchState launchState, AuthPreference authPreference) {
        PasskeyOptions fidoFeatureEnabled = (ApiRegistry.requireApi(PasskeyActions.class).isEnabled())
                ? PasskeyOptions.BOTTOM : PasskeyOptions.NONE;

        // The fidoEligibility attribute is sent only when FIDO is enabled and the device runs
        // Android P or later. Its value is "1" if the passkey API is enabled, else "0".
        List<Pair<String, String>> additionalAttr = (ServiceLocatorKt.provide().isFidoEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? CollectionsKt.listOf(TuplesKt.to("fidoEligibility", ApiRegistry.requireApi(PasskeyActions.class).isEnabled() ? "1" : "0")) : CollectionsKt.emptyList();
        CredentialType loginPreference = loginOptions.loginPreference;
        // Phone-OTP preference skips the selection screen and goes straight to code entry.
        if (loginPreference == CredentialType.PHONE_OTP) {
            String loginPhoneLastFour1;
            OtpAuthAnalyticsData phoneAnalyticsData = OtpAuthAnalyticsData.copyWith(
                    otpAuthAnalyticsData, null, null, CollectionsKt.plus(otpAuthAnalyticsData.additionalAttributes, additionalAttr), 23);
            OtpAuthIdentifier otpIdentifier = IdentifierMapper.toOtpAuthIdentifier(loginOptions.loginIdentifier);
            AuthenticationMethod.PhoneOtp authMethod = new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE);
            ResetPasswordType resetType = ResetPasswordType.signIn;
            // A null password is normalised to "" before it is stored in AdditionalInfo.
            if (password == null) {
                password = "";
            }
            AdditionalInfo additionalInfo = new AdditionalInfo(null, null, null, null, password, null, false, false, false, null, 1007);
            SingleAuthOperation operation = new SingleAuthOperation(otpIdentifier, resetType, authMethod, additionalInfo, null, 16);
            // The display string comes from the full phone when the identifier is a phone number.
            // Otherwise it comes from the masked phone, formatted by ISO code if one is present
            // and by numeric country code if not.
            if (otpIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
                PhoneDetail phoneDetail = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier).phoneDetail;
                boolean hasPhoneExtension = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail);
                String str51 = phoneDetail.isoCountryCode;
                String str52 = phoneDetail.phoneNumber;
                if (hasPhoneExtension) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils5 = PhoneNumberUtils2.phoneNumberUtil;
                    if (str51 == null) {
                        str51 = "";
                    }
                    loginPhoneLastFour1 = PhoneNumberUtils2.formatPhoneWithIso(str52, str51, !TextUtils.isEmpty(str51));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils6 = PhoneNumberUtils2.phoneNumberUtil;
                    String countryCode = phoneDetail.countryCode;
                    // An empty or null country code becomes null. A non-numeric value makes
                    // parseInt throw NumberFormatException.
                    Integer valueOf = (countryCode == null || countryCode.length() == 0 ? null : Integer.parseInt(countryCode));
                    loginPhoneLastFour1 = PhoneNumberUtils2.formatPhoneWithCode(str52, valueOf, !TextUtils.isEmpty(str51));
                }
            } else if (!TextUtils.isEmpty(loginOptions.loginMaskedPhone.isoCountryCode)) {
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils7 = PhoneNumberUtils2.phoneNumberUtil;
                String loginPhoneLastFour = loginOptions.loginMaskedPhone.loginPhoneLastFour;
                String str53 = "";
                if (loginPhoneLastFour == null) {
                    loginPhoneLastFour = "";
                }
                String isoCountryCode = loginOptions.loginMaskedPhone.isoCountryCode;
                if (isoCountryCode != null) {
                    str53 = isoCountryCode;
                }
                loginPhoneLastFour1 = PhoneNumberUtils2.formatMaskedPhone(loginPhoneLastFour, str53, !TextUtils.isEmpty(str53));
            } else {
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils8 = PhoneNumberUtils2.phoneNumberUtil;
                String str53 = loginOptions.loginMaskedPhone.loginPhoneLastFour;
                if (str53 == null) {
                    str53 = "";
                }
                String countryCode1 = loginOptions.loginMaskedPhone.countryCode;
                loginPhoneLastFour1 = PhoneNumberUtils2.formatCountryPhone((countryCode1 == null || countryCode1.length() == 0 ? null : Integer.parseInt(countryCode1)), str53);
            }

            StringBuilder sb = new StringBuilder();
            // Signed-in users get an extra leading paragraph, separated from the rest by a blank
            // line.
            if (ApiRegistry.requireApi(AuthComponent.class).isLoggedIn()) {
                sb.append(StringsHelper.getString(2131952113) + "\n\n");
            }
            // Different message templates are used for a full phone identifier and for a masked
            // one. Both are filled with the same formatted number.
            sb.append(otpIdentifier instanceof OtpAuthIdentifier.PhoneNumber ?
                    StringsHelper.getFormatted(2131951884, TuplesKt.to("phoneNumber", loginPhoneLastFour1)) :
                    StringsHelper.getFormatted(2131951883, TuplesKt.to("phoneNumber", loginPhoneLastFour1)));
            // The header title appears only when a step-up icon is configured.
            String headerTitle = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes() != null ? StringsHelper.getString(2131951740) : "";

            HeaderView headerView =
                    new HeaderView(
                            ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes(),
                            ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes(),
                            headerTitle, null, false, false);
            StyledDescription styledDescription = new StyledDescription(sb.toString(), loginPhoneLastFour1, HeaderAlertMapper.defaultTypes);
            SendAnotherCodeCta sendAnotherCodeCta = new SendAnotherCodeCta(ServiceLocatorKt.provide().getTimerDuration(),
                    ServiceLocatorKt.provide().isSendAnotherCodeEnabled(),
                    25);
            SecondaryCTA helpCta = new SecondaryCTA.ContactSupport(fidoFeatureEnabled);
            OtpVerificationViewArgs args = new OtpVerificationViewArgs(StringsHelper.getString(2131951740), headerView, styledDescription,
                    StringsHelper.getString(2131952050), helpCta, null, sendAnotherCodeCta, 32);
            // Layers the code-entry page and password-less sign-in attributes onto the phone
            // analytics. repeatPhone records the current retry count.
            OtpAuthAnalyticsData codeAnalyticsData = OtpAuthAnalyticsData.copyWith(phoneAnalyticsData, PageEnum.enterVerificationCode, null, CollectionsKt.plus(phoneAnalyticsData.additionalAttributes, CollectionsKt.listOf(TuplesKt.to("flowSubType", "2faSignIn"), TuplesKt.to("identifierType", AuthMappingUtils.loginIdentifierType(loginOptions.loginIdentifier)), TuplesKt.to("signInOption", "password_less"), TuplesKt.to("repeatPhone", String.valueOf(ApiRegistry.requireApi(AuthComponent.class).getRetryCount())))), 22);
            return new OtpVerificationContext(launchState, operation, args, codeAnalyticsData, true);
        }
        OtpAuthIdentifier otpIdentifier2 = IdentifierMapper.toOtpAuthIdentifier(loginOptions.loginIdentifier);
        ArrayList<AuthenticationMethod> arrayList = new ArrayList<>();
        // The branches follow loginPreference ordinals, so reordering CredentialType constants
        // changes which methods are offered. For ordinal 2, the order here is phone, email,
        // password, and this sets the order of the options list.
        switch (loginOptions.loginPreference.ordinal()) {
            case 0:
                arrayList.add(AuthenticationMethod.Password.INSTANCE);
                break;

            case 1:
                arrayList.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE));
                break;

            case 2:
                if (isPhoneOtpEligible(loginOptions.loginMaskedPhone.loginPhoneLastFour, loginOptions.canUsePhoneOTP)) {
                    arrayList.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.SIGN_IN_PHONE));
                }
                if (isEmailOtpAvailable(loginOptions)) {
                    arrayList.add(new AuthenticationMethod.EmailOtp(GraphQlOtpOperation.SIGN_IN_EMAIL));
                }
                if (loginOptions.canUsePassword) {
                    arrayList.add(AuthenticationMethod.Password.INSTANCE);
                }
                break;
        }

        boolean preventFetchingPhoneNumber = true;
        ResetPasswordType resetType2 = ResetPasswordType.signIn;
        if (password == null) {
            password = "";
        }
        // Skipping the phone-number fetch is allowed only under multi-auth when email OTP is
        // offered and phone OTP is not. Every other case fetches.
        if (ServiceLocatorKt.provide().isMultiAuthEnabled()) {
            List<AuthenticationMethod.EmailOtp> emailOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.EmailOtp.class);
            List<AuthenticationMethod.PhoneOtp> phoneOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.PhoneOtp.class);
            if (emailOtp.isEmpty() || !phoneOtp.isEmpty()) {
                preventFetchingPhoneNumber = false;
            }
        } else {
            preventFetchingPhoneNumber = false;
        }
        AdditionalInfo additionalInfo2 = new AdditionalInfo(null, null, null, null, password, null, false, preventFetchingPhoneNumber, loginOptions.hasMoreAuthenticationFactor, null, 623);
        MultipleAuthOperation operation2 = new MultipleAuthOperation(otpIdentifier2, resetType2, arrayList, additionalInfo2, null);
        ArrayList<OptionView> arrayList2 = new ArrayList<>();
        for (AuthenticationMethod it2 : arrayList) {
            if (it2 instanceof AuthenticationMethod.PhoneOtp) {
                String title = StringsHelper.getString(2131953283);
                String loginPhoneLastFour3;
                if (otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber) {
                    PhoneDetail phoneDetail2 = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier2).phoneDetail;
                    boolean hasPhoneExtension2 = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail2);
                    String str11 = phoneDetail2.phoneNumber;
                    if (hasPhoneExtension2) {
                        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils11 = PhoneNumberUtils2.phoneNumberUtil;
                        String iso = phoneDetail2.isoCountryCode;
                        if (iso == null) {
                            iso = "";
                        }
                        loginPhoneLastFour3 = PhoneNumberUtils2.formatPhoneWithIso(str11, iso, !TextUtils.isEmpty(iso));
                    } else {
                        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils12 = PhoneNumberUtils2.phoneNumberUtil;
                        String countryCode2 = phoneDetail2.countryCode;
                        Integer valueOf2 = (countryCode2 == null || countryCode2.length() == 0 ? null : Integer.parseInt(countryCode2));
                        loginPhoneLastFour3 = PhoneNumberUtils2.formatPhoneWithCode(str11, valueOf2, OtpAuthIdentifiers.hasPhoneExtension(phoneDetail2));
                    }
                } else if (loginOptions.loginMaskedPhone != null && !TextUtils.isEmpty(loginOptions.loginMaskedPhone.isoCountryCode)) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils13 = PhoneNumberUtils2.phoneNumberUtil;
                    String str111 = loginOptions.loginMaskedPhone.loginPhoneLastFour;
                    if (str111 == null) {
                        str111 = "";
                    }
                    String str112 = loginOptions.loginMaskedPhone.isoCountryCode;
                    loginPhoneLastFour3 = PhoneNumberUtils2.formatMaskedPhone(str111, str112 == null ? "" : str112, !TextUtils.isEmpty(str112));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils14 = PhoneNumberUtils2.phoneNumberUtil;
                    String str113 = loginOptions.loginMaskedPhone == null ? null : loginOptions.loginMaskedPhone.loginPhoneLastFour;
                    if (str113 == null) {
                        str113 = "";
                    }
                    Integer countryCode3 = null;
                    if (loginOptions.loginMaskedPhone != null) {
                        String countryCode4 = loginOptions.loginMaskedPhone.countryCode;
                        // This parses only when the country code is non-null and non-empty. The
                        // guard repeats the null checks it already made.
                        if ((countryCode4 == null || countryCode4.length() != 0) && loginOptions.loginMaskedPhone != null && loginOptions.loginMaskedPhone.countryCode != null) {
                            countryCode3 = Integer.parseInt(loginOptions.loginMaskedPhone.countryCode);
                        }
                    }

                    loginPhoneLastFour3 = PhoneNumberUtils2.formatCountryPhone(countryCode3, str113);
                }

                arrayList2.add(new OptionView(title, loginPhoneLastFour3, OptionView.OptionType.PHONE_OTP));
            } else if (it2 instanceof AuthenticationMethod.EmailOtp) {
                String title2 = StringsHelper.getString(2131953282);
                String str115 = loginOptions.loginMaskedEmailId;
                if (otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress) {
                    str115 = ((OtpAuthIdentifier.EmailAddress) otpIdentifier2).emailAddress;
                } else if (str115 == null) {
                    str115 = "";
                }
                arrayList2.add(new OptionView(title2, str115, OptionView.OptionType.EMAIL_OTP));
            } else if (it2 instanceof AuthenticationMethod.Password) {
                // The password option is marked "only" when it is the sole method offered.
                arrayList2.add(createPasswordOption(arrayList.size() == 1 && CollectionsKt.first((List<? extends Object>) arrayList) instanceof AuthenticationMethod.Password));
            }
        }
        // Returns null if no method was eligible, for example when the ordinal matched no case.
        if (arrayList2.isEmpty()) {
            return null;
        }
        // An explicit preference wins over the account's. If both are NONE, the password-fallback
        // flag picks mobile OTP, and password is used otherwise.
        AuthPreference effectivePreference = authPreference == AuthPreference.NONE ? loginOptions.authPreference : authPreference;
        if (effectivePreference == AuthPreference.NONE) {
            effectivePreference = (ServiceLocatorKt.provide().isPasswordFallbackEnabled()) ? AuthPreference.MOBILE_OTP : AuthPreference.PASSWORD;
        }

        // The step-up icon and style fall back to built-in resources when none is configured.
        Integer drawableRes = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes();
        if (drawableRes == null) {
            drawableRes = Integer.valueOf(2131231440);
        }
        Integer styleRes = ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes();
        if (styleRes == null) {
            styleRes = Integer.valueOf(2130970503);
        }
        HeaderView headerView3 =
                new HeaderView(
                        drawableRes,
                        styleRes,
                        ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes(),
                        ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes(),
                        StringsHelper.getString(2131951869), null, true, true);

        String string = StringsHelper.getString(2131953284);

        // With more authentication factors the alternate label is used, and otherwise the default
        // label.
        String string2 = StringsHelper.getString(2131951707);
        if (!loginOptions.hasMoreAuthenticationFactor) {
            string2 = null;
        }
        if (string2 == null) {
            string2 = StringsHelper.getString(2131952050);
        }
        OptionView view2;
        // The default selection is phone OTP only when it is preferred and eligible. Next comes
        // email OTP when it is preferred and available. Failing both, it is password, marked
        // "only" if password is the sole method.
        if (effectivePreference == AuthPreference.MOBILE_OTP && isPhoneOtpEligible(loginOptions.loginMaskedPhone.loginPhoneLastFour, loginOptions.canUsePhoneOTP)) {
            String title3 = StringsHelper.getString(2131953283);
            String display;
            if (otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber) {
                PhoneDetail phoneDetail3 = ((OtpAuthIdentifier.PhoneNumber) otpIdentifier2).phoneDetail;
                boolean hasPhoneExtension3 = OtpAuthIdentifiers.hasPhoneExtension(phoneDetail3);
                String str27 = phoneDetail3.phoneNumber;
                if (hasPhoneExtension3) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils11 = PhoneNumberUtils2.phoneNumberUtil;
                    String iso = phoneDetail3.isoCountryCode;
                    if (iso == null) {
                        iso = "";
                    }
                    display = PhoneNumberUtils2.formatPhoneWithIso(str27, iso, !TextUtils.isEmpty(iso));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils12 = PhoneNumberUtils2.phoneNumberUtil;
                    String countryCode2 = phoneDetail3.countryCode;
                    Integer valueOf2 = (countryCode2 == null || countryCode2.length() == 0 ? null : Integer.parseInt(countryCode2));
                    display = PhoneNumberUtils2.formatPhoneWithCode(str27, valueOf2, OtpAuthIdentifiers.hasPhoneExtension(phoneDetail3));
                }
            } else {
                String maskedIso = loginOptions.loginMaskedPhone.isoCountryCode;
                if (!TextUtils.isEmpty(maskedIso)) {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils15 = PhoneNumberUtils2.phoneNumberUtil;
                    String str101 = loginOptions.loginMaskedPhone.loginPhoneLastFour;
                    if (str101 == null) {
                        str101 = "";
                    }
                    String iso = loginOptions.loginMaskedPhone.isoCountryCode;
                    display = PhoneNumberUtils2.formatMaskedPhone(str101, iso == null ? "" : iso, true ^ TextUtils.isEmpty(iso));
                } else {
                    com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtils16 = PhoneNumberUtils2.phoneNumberUtil;
                    String str111 = loginOptions.loginMaskedPhone != null ? loginOptions.loginMaskedPhone.loginPhoneLastFour : null;
                    if (str111 == null) {
                        str111 = "";
                    }
                    Integer countryCode3 = null;
                    if (loginOptions.loginMaskedPhone != null) {
                        String countryCode4 = loginOptions.loginMaskedPhone.countryCode;
                        if ((countryCode4 == null || countryCode4.length() != 0) && loginOptions.loginMaskedPhone != null && loginOptions.loginMaskedPhone.countryCode != null) {
                            countryCode3 = Integer.parseInt(loginOptions.loginMaskedPhone.countryCode);
                        }
                    }

                    display = PhoneNumberUtils2.formatCountryPhone(countryCode3, str111);
                }
            }

            view2 = new OptionView(title3, display, OptionView.OptionType.PHONE_OTP);
        } else {
            boolean isSingleOption = true;
            if (effectivePreference == AuthPreference.EMAIL_OTP && isEmailOtpAvailable(loginOptions)) {
                String title4 = StringsHelper.getString(2131953282);
                String str151 = loginOptions.loginMaskedEmailId;
                if (otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress) {
                    str151 = ((OtpAuthIdentifier.EmailAddress) otpIdentifier2).emailAddress;
                } else if (str151 == null) {
                    str151 = "";
                }

                view2 = new OptionView(title4, str151, OptionView.OptionType.EMAIL_OTP);
            } else {
                if (arrayList.size() != 1 || !(CollectionsKt.first((List<? extends Object>) arrayList) instanceof AuthenticationMethod.Password)) {
                    isSingleOption = false;
                }
                view2 = createPasswordOption(isSingleOption);
            }
        }
        SecondaryCTA passKeyCTA = new SecondaryCTA.ShowOnlyPasskey(fidoFeatureEnabled);
        // The selected item is hidden only when a single option exists and it is the OTP type
        // matching the identifier the user typed, such as a sole phone option for a phone
        // identifier.
        boolean showSelectedItem = arrayList2.size() != 1 || ((arrayList2.get(0).type != OptionView.OptionType.PHONE_OTP || !(otpIdentifier2 instanceof OtpAuthIdentifier.PhoneNumber)) && (arrayList2.get(0).type != OptionView.OptionType.EMAIL_OTP || !(otpIdentifier2 instanceof OtpAuthIdentifier.EmailAddress)));
        OtpGenerateViewArgsV2 viewArgs2 = new OtpGenerateViewArgsV2(
                null, headerView3, null, string2, passKeyCTA, string, arrayList2, view2, showSelectedItem, 5
        );
        OtpAuthAnalyticsData tempAnalyticsData = analyticsData;
        String signinOfferSelected = "password";
        String otpIdentifierType = AuthMappingUtils.otpIdentifierType(otpIdentifier2);

        List<AuthenticationMethod.EmailOtp> emailOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.EmailOtp.class);
        List<AuthenticationMethod.PhoneOtp> phoneOtp = CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.PhoneOtp.class);
        boolean hasPassword = !CollectionsKt.filterIsInstance(arrayList, AuthenticationMethod.Password.class).isEmpty();
        // Precedence for the signInOption label: all three methods, then password with email, then
        // password with phone, then 2fa. The default is "password".
        if (hasPassword && !emailOtp.isEmpty() && !phoneOtp.isEmpty()) {
            signinOfferSelected = "password_email_phone";
        } else if (hasPassword && !emailOtp.isEmpty()) {
            signinOfferSelected = "password_email";
        } else if (hasPassword && !phoneOtp.isEmpty()) {
            signinOfferSelected = "password_phone";
        } else if (loginOptions.hasMoreAuthenticationFactor) {
            signinOfferSelected = "2fa";
        }

        Pair<String, String> pair = TuplesKt.to("signInOption", signinOfferSelected);
        OptionView.OptionType optionType = viewArgs2.defaultOptionView != null ? viewArgs2.defaultOptionView.type : null;
        String defaultOptionSelected = "password";
        if (optionType != null) {
            // The switch goes through the mapping table: mapped case 1 means email and case 2
            // means phone. Any other type is reported as "password".
            switch (AuthMappingUtils.EnumMappings.$EnumSwitchMapping$0[optionType.ordinal()]) {
                case 1:
                    defaultOptionSelected = "email";
                    break;

                case 2:
                    defaultOptionSelected = "phone";
                    break;
            }
        }
        // Appends the sign-in attributes first, then the FIDO attribute, to the caller's
        // analytics.
        tempAnalyticsData = OtpAuthAnalyticsData.copyWith(tempAnalyticsData, null, null,
                CollectionsKt.plus(CollectionsKt.plus(tempAnalyticsData.additionalAttributes,
                        CollectionsKt.listOf(TuplesKt.to("flowSubType", "signIn"),
                                TuplesKt.to("identifierType", otpIdentifierType),
                                pair, TuplesKt.to("defaultSelection", defaultOptionSelected))), additionalAttr
        ), 23);
        return new OtpGenerateContextV2(launchState, operation2, viewArgs2, tempAnalyticsData);
    }

    /**
     * Same as buildOtpAuthContext, but always launches as a fragment screen.
     */
    public static OtpAuthContext buildFragmentOtpAuthContext(String str, LoginOptionsResultV2 loginOptionsResultV2, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData2, AuthPreference authPreference) {
        OtpAuthLaunchState.FragmentScreen fragmentScreen = new OtpAuthLaunchState.FragmentScreen(true);
        return buildOtpAuthContext(str, loginOptionsResultV2, otpAuthAnalyticsData, otpAuthAnalyticsData2, fragmentScreen, authPreference);
    }

    /**
     * Wraps the v1 login options with an email identifier built from str. The password comes from
     * str2.
     */
    public static OtpAuthContext buildZalneNixContext(String str, String str2, LoginOptionsResult loginOptionsResult, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthAnalyticsData otpAuthAnalyticsData2, AuthPreference authPreference) {
        OtpAuthLaunchState.FragmentScreen fragmentScreen = new OtpAuthLaunchState.FragmentScreen(true);
        return buildOtpAuthContext(str2, LoginOptionsMapper.toLoginOptionsResultV2(loginOptionsResult, new IdentityLoginIdentifier.EmailAddress(str)),
                otpAuthAnalyticsData, otpAuthAnalyticsData2, fragmentScreen, authPreference);
    }
}
