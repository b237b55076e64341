/*
 * Turns login-options and reset-options results into the configuration for a screen where the user
 * chooses how to receive a one-time code. Both builders collect the qualifying OTP methods, wrap
 * them in a MultipleAuthOperation and map them to display rows through buildOptions and
 * maskedIdentifier. They return null when no row results. Otherwise they pick a description from
 * the result's flags and read header overrides from the registered StepUpLayoutState. They then
 * copy the analytics data with page and flow attributes for their own flow.
 */
package forgotpassword;

import android.text.TextUtils;

import com.miroro.analytics.schema.PageEnum;
import com.miroro.android.seller.R;
import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.IdentifierMapper;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.LoginOptionsResult;
import com.miroro.glass.auth.domain.LoginOptionsResultV2;
import com.miroro.glass.auth.domain.MaskedPhoneNumber;
import com.miroro.glass.auth.ui.mellero.data.AdditionalInfo;
import com.miroro.glass.auth.ui.mellero.data.AuthenticationMethod;
import com.miroro.glass.auth.ui.mellero.data.HeaderView;
import com.miroro.glass.auth.ui.mellero.data.MultipleAuthOperation;
import com.miroro.glass.auth.ui.mellero.data.OptionView;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState;
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContextV2;
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateViewArgsV2;
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail;
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA;
import com.miroro.glass.auth.ui.mellero.data.StyledDescription;

import app.auth.util.AuthMappingUtils;
import app.di.service.ServiceLocatorKt;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import app.ui2.PhoneNumberUtils2;

import auth.mapper.LoginOptionsMapper;
import auth.mapper.ResetOptionsResponse;
import auth.mapper.ResetOptionsResponseV2;
import auth.otpauth.ResetPasswordType;
import auth.stepup.StepUpLayoutState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A stateless factory; createForResult reaches the instance builder through the shared INSTANCE.
 */
public final class OtpGenerateContextFactory {
    public static final OtpGenerateContextFactory INSTANCE = new OtpGenerateContextFactory();

    /**
     * Maps each phone or email OTP method to an option row, in the order of methods. Other method
     * types are skipped, and an empty list gives an empty result. A single method gets the plain
     * field labels, while several get the option-choice titles. The email row shows the full
     * address when the identifier is an email address, otherwise the masked email, or "" if that
     * is null.
     */
    public static ArrayList buildOptions(ArrayList methods, OtpAuthIdentifier otpAuthIdentifier, MaskedPhoneNumber maskedPhoneNumber, String maskedEmail) {
        ArrayList options = new ArrayList();
        if (methods.size() == 1) {
            AuthenticationMethod authenticationMethod = (AuthenticationMethod) CollectionsKt.first((List) methods);
            if (authenticationMethod instanceof AuthenticationMethod.PhoneOtp) {
                options.add(new OptionView(StringsHelper.getString(R.string.create_account_fragment_v_phone_label), maskedIdentifier(otpAuthIdentifier, maskedPhoneNumber), OptionView.OptionType.PHONE_OTP));
            } else if (authenticationMethod instanceof AuthenticationMethod.EmailOtp) {
                options.add(new OptionView(StringsHelper.getString(R.string.create_account_fragment_v_label), otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress ? ((OtpAuthIdentifier.EmailAddress) otpAuthIdentifier).getEmailAddress() : maskedEmail == null ? "" : maskedEmail, OptionView.OptionType.EMAIL_OTP));
            }
        } else {
            for (AuthenticationMethod authenticationMethod : (ArrayList<AuthenticationMethod>) methods) {
                if (authenticationMethod instanceof AuthenticationMethod.PhoneOtp) {
                    options.add(new OptionView(StringsHelper.getString(R.string.otp_auth_title_2), maskedIdentifier(otpAuthIdentifier, maskedPhoneNumber), OptionView.OptionType.PHONE_OTP));
                } else if (authenticationMethod instanceof AuthenticationMethod.EmailOtp) {
                    options.add(new OptionView(StringsHelper.getString(R.string.otp_auth_title2), otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress ? ((OtpAuthIdentifier.EmailAddress) otpAuthIdentifier).getEmailAddress() : maskedEmail == null ? "" : maskedEmail, OptionView.OptionType.EMAIL_OTP));
                }
            }
        }
        return options;
    }

    /**
     * Produces the phone text for a phone row. A phone-number identifier is formatted from its own
     * details. Otherwise the masked phone's last four digits are used: without the calling-code
     * prefix when an ISO country code is present, and with the prefix otherwise. A null
     * maskedPhoneNumber ends in the prefixed masked form with empty digits and no country code.
     */
    public static String maskedIdentifier(OtpAuthIdentifier otpAuthIdentifier, MaskedPhoneNumber maskedPhoneNumber) {
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
            PhoneDetail phoneDetail = ((OtpAuthIdentifier.PhoneNumber) otpAuthIdentifier).getPhoneDetail();
            // Numbers with an extension are formatted without the prefix, keyed by the ISO country
            // code (empty when null). The last flag is true only when that ISO code is non-empty.
            if (OtpAuthIdentifiers.hasPhoneExtension(phoneDetail)) {
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = PhoneNumberUtils2.phoneNumberUtil;
                String phoneNumber = phoneDetail.getPhoneNumber();
                String isoCountryCode = phoneDetail.getIsoCountryCode();
                return PhoneNumberUtils2.getPhoneNumberWithoutPrefix(phoneNumber, isoCountryCode == null ? "" : isoCountryCode, !TextUtils.isEmpty(isoCountryCode));
            }
            com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = PhoneNumberUtils2.phoneNumberUtil;
            String phoneNumber = phoneDetail.getPhoneNumber();
            String countryCode = phoneDetail.getCountryCode();
            // Without an extension, the numeric country code becomes the prefix, or null when it
            // is missing or empty. A non-numeric code makes Integer.parseInt throw
            // NumberFormatException here.
            return PhoneNumberUtils2.getPhoneNumberWithPrefix(phoneNumber, (countryCode == null || countryCode.length() == 0) ? null : Integer.valueOf(Integer.parseInt(countryCode)), !TextUtils.isEmpty(phoneDetail.getIsoCountryCode()));
        }
        if (maskedPhoneNumber != null) {
            String isoCountryCode = maskedPhoneNumber.getIsoCountryCode();
            if (!TextUtils.isEmpty(isoCountryCode)) {
                com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = PhoneNumberUtils2.phoneNumberUtil;
                String lastFour = maskedPhoneNumber.getLoginPhoneLastFour();
                String lastFourOrEmpty = lastFour == null ? "" : lastFour;
                if (isoCountryCode == null) {
                    isoCountryCode = "";
                }
                return PhoneNumberUtils2.getMaskedPhoneWithoutPrefix(lastFourOrEmpty, isoCountryCode, !TextUtils.isEmpty(isoCountryCode));
            }
        }
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = PhoneNumberUtils2.phoneNumberUtil;
        String lastFour = maskedPhoneNumber != null ? maskedPhoneNumber.getLoginPhoneLastFour() : null;
        if (lastFour == null) {
            lastFour = "";
        }
        String countryCode = maskedPhoneNumber != null ? maskedPhoneNumber.getCountryCode() : null;
        Integer intOrNull = countryCode != null ? StringsKt.toIntOrNull(countryCode) : null;
        // On this path a non-numeric country code becomes null through toIntOrNull instead of
        // throwing. An empty code is null too, so "44" gives 44 while "" or "abc" give no prefix.
        Integer countryCodeValue = (countryCode == null || countryCode.length() <= 0) ? null : intOrNull;
        return PhoneNumberUtils2.getPhoneNumberWithPrefixInMaskedFormat(countryCodeValue, lastFour);
    }

    /**
     * Builds the code-choice screen for a login-options result. Email OTP always comes first and
     * phone OTP second when the masked phone has last-four digits, so there are one or two
     * methods. The masked phone must be non-null because its digits are read directly. The screen
     * has no title, a footer, no secondary action and an informational header message.
     */
    public final OtpGenerateContextV2 buildGenerateContext(LoginOptionsResultV2 loginOptionsResultV2, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthLaunchState otpAuthLaunchState) {
        ArrayList methods = new ArrayList();
        OtpAuthIdentifier otpAuthIdentifier = IdentifierMapper.toOtpAuthIdentifier(loginOptionsResultV2.getLoginIdentifier());
        methods.add(new AuthenticationMethod.EmailOtp(GraphQlOtpOperation.RESET_EMAIL));
        MaskedPhoneNumber maskedPhoneNumber = loginOptionsResultV2.getLoginMaskedPhone();
        if (!TextUtils.isEmpty(maskedPhoneNumber.getLoginPhoneLastFour())) {
            methods.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.RESET_PHONE));
        }
        // When the account has further authentication factors, the email-only flag is forced to
        // false; otherwise isEmailOnly decides.
        boolean isEmailOnly = loginOptionsResultV2.getHasMoreAuthenticationFactor() ? false : isEmailOnly(methods);
        ResetPasswordType resetPasswordType = ResetPasswordType.resetPassword;
        AdditionalInfo additionalInfo = new AdditionalInfo(null, "", "", null, "", "", false, isEmailOnly, loginOptionsResultV2.getHasMoreAuthenticationFactor(), "");
        MultipleAuthOperation multipleAuthOperation = new MultipleAuthOperation(otpAuthIdentifier, resetPasswordType, methods, additionalInfo, null);
        ArrayList options = buildOptions(methods, otpAuthIdentifier, maskedPhoneNumber, loginOptionsResultV2.getLoginMaskedEmailId());
        // An empty option list leaves nothing to offer, so the caller gets null instead of a
        // context.
        if (options.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The extra-factors text wins first, then the text for when phone digits exist, else a
        // third text. For example, no extra factors and last four "1234" pick
        // otp_generate_context_text.
        if (loginOptionsResultV2.getHasMoreAuthenticationFactor()) {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text_2));
        } else if (!TextUtils.isEmpty(maskedPhoneNumber.getLoginPhoneLastFour())) {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text));
        } else {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text_3));
        }
        String description = sb.toString();
        // Icon and style come from the registered StepUpLayoutState when set, else from local
        // defaults. Text size and width stay null when unset.
        Integer iconRes = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes();
        int iconResId = iconRes != null ? iconRes.intValue() : R.drawable.otp_auth_drawable_res;
        Integer styleRes = ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes();
        int styleResId = styleRes != null ? styleRes.intValue() : R.attr.otpAuthFactoryStyleRes;
        Integer textSizeRes = ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes();
        Integer widthRes = ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes();
        String headerText = StringsHelper.getString(R.string.otp_generate_context_header_text);
        String headerMessage = StringsHelper.getString(R.string.otp_generate_context_header_message);
        StyledDescription styledDescription = new StyledDescription(description, null, null);
        HeaderView headerView = new HeaderView(Integer.valueOf(iconResId), Integer.valueOf(styleResId), textSizeRes, widthRes, headerText, new HeaderView.HeaderMessage(headerMessage, HeaderView.HeaderStyle.INFO), true, true);
        String footerText = StringsHelper.getString(R.string.otp_generate_context_footer_text);
        String ctaText = StringsHelper.getString(R.string.otp_generate_context_cta_text);
        OptionView optionView = (OptionView) CollectionsKt.first((List) options);
        // True unless there is exactly one option whose type matches the identifier kind; two
        // options always give true.
        boolean isOptionMismatch = isOptionMismatch(this, options, otpAuthIdentifier);
        // The page becomes verifyItsYou, keeping the original CTA name and flow. flowSubType,
        // identifierType and verificationOption are appended to the existing attributes without
        // removing earlier entries with the same keys.
        return new OtpGenerateContextV2(otpAuthLaunchState, multipleAuthOperation, new OtpGenerateViewArgsV2("", headerView, styledDescription, footerText, SecondaryCTA.None.instance, ctaText, options, optionView, isOptionMismatch), otpAuthAnalyticsData.copy(PageEnum.verifyItsYou, otpAuthAnalyticsData.getMainCtaAnalyticsName(), otpAuthAnalyticsData.getFlow(), CollectionsKt.plus((Collection) otpAuthAnalyticsData.getAdditionalAttributes(), (Iterable) CollectionsKt.listOf(new Pair[]{new Pair("flowSubType", "compromisedCCA"), new Pair("identifierType", AuthMappingUtils.INSTANCE.otpIdentifierType(otpAuthIdentifier)), new Pair("verificationOption", AuthMappingUtils.INSTANCE.authMethodType(methods, loginOptionsResultV2.getHasMoreAuthenticationFactor()))})), otpAuthAnalyticsData.getCustomAsyncEvent()));
    }

    /**
     * Entry point for a login-options result. It converts the result with LoginOptionsMapper
     * together with the identifier and launches the screen as a FragmentScreen built with true.
     */
    public static OtpGenerateContextV2 createForResult(IdentityLoginIdentifier identityLoginIdentifier, LoginOptionsResult loginOptionsResult, OtpAuthAnalyticsData otpAuthAnalyticsData) {
        OtpGenerateContextFactory otpGenerateContextFactory = INSTANCE;
        OtpAuthLaunchState.FragmentScreen fragmentScreen = new OtpAuthLaunchState.FragmentScreen(true);
        return otpGenerateContextFactory.buildGenerateContext(LoginOptionsMapper.toLoginOptionsResultV2(loginOptionsResult, identityLoginIdentifier), otpAuthAnalyticsData, fragmentScreen);
    }

    /**
     * True only when the service flag is on and the methods contain at least one EmailOtp and no
     * PhoneOtp. For example, [EmailOtp] gives true, while [EmailOtp, PhoneOtp] or an empty list
     * gives false; with the flag off every list gives false.
     */
    public static boolean isEmailOnly(ArrayList methods) {
        if (ServiceLocatorKt.provide().isEmailOnlyCheckEnabled()) {
            ArrayList emailMethods = new ArrayList();
            for (Object method : methods) {
                if (method instanceof AuthenticationMethod.EmailOtp) {
                    emailMethods.add(method);
                }
            }
            if (!emailMethods.isEmpty()) {
                ArrayList phoneMethods = new ArrayList();
                for (Object method : methods) {
                    if (method instanceof AuthenticationMethod.PhoneOtp) {
                        phoneMethods.add(method);
                    }
                }
                if (phoneMethods.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Email-only entry: the reset-options response is not used. The phone mask is empty, phone
     * reset is unavailable and email reset is available, so only the email option is built.
     */
    public final OtpGenerateContextV2 createForEmail(ResetOptionsResponse resetOptionsResponse, String email, boolean hasMoreAuthenticationFactors, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthLaunchState otpAuthLaunchState) {
        IdentityLoginIdentifier.EmailAddress emailAddress = new IdentityLoginIdentifier.EmailAddress(email);
        // With phone reset off and email reset on, createForContact builds only the email method.
        // Unless more factors exist, it also takes the email-only description branch.
        return createForContact(new ResetOptionsResponseV2(emailAddress, null, new MaskedPhoneNumber("", null, null), false, true, hasMoreAuthenticationFactors), otpAuthAnalyticsData, otpAuthLaunchState);
    }

    /**
     * Any list size other than one counts as a mismatch. A single option matches only PHONE_OTP
     * with a phone-number identifier or EMAIL_OTP with an email identifier; for example, one
     * EMAIL_OTP row for a phone identifier gives true.
     */
    public static boolean isOptionMismatch(OtpGenerateContextFactory factory, ArrayList options, OtpAuthIdentifier otpAuthIdentifier) {
        if (options.size() != 1) {
            return true;
        }
        OptionView.OptionType optionType = ((OptionView) options.get(0)).type;
        return (optionType != OptionView.OptionType.PHONE_OTP || !(otpAuthIdentifier instanceof OtpAuthIdentifier.PhoneNumber)) ? optionType != OptionView.OptionType.EMAIL_OTP || !(otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress) : false;
    }

    /**
     * Builds the code-choice screen for a reset-options response. Phone OTP is added only when
     * phone reset is available and the masked phone has last-four digits, and email OTP follows
     * when email reset is available. So when both exist the first row, which becomes the
     * preselected one, is phone. Returns null when neither method qualifies.
     */
    public final OtpGenerateContextV2 createForContact(ResetOptionsResponseV2 resetOptionsResponseV2, OtpAuthAnalyticsData otpAuthAnalyticsData, OtpAuthLaunchState otpAuthLaunchState) {
        String headerText;
        ArrayList methods = new ArrayList();
        OtpAuthIdentifier otpAuthIdentifier = IdentifierMapper.toOtpAuthIdentifier(resetOptionsResponseV2.getResetIdentifier());
        MaskedPhoneNumber maskedPhoneNumber = resetOptionsResponseV2.getMaskedPhoneNumber();
        boolean phoneAvailable = resetOptionsResponseV2.getPhoneResetAvailable();
        // The availability check comes first, so the masked phone's digits are read only when
        // phone reset is available.
        if (phoneAvailable && !TextUtils.isEmpty(maskedPhoneNumber.getLoginPhoneLastFour())) {
            methods.add(new AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.RESET_PHONE));
        }
        boolean emailAvailable = resetOptionsResponseV2.getEmailResetAvailable();
        if (emailAvailable) {
            methods.add(new AuthenticationMethod.EmailOtp(GraphQlOtpOperation.RESET_EMAIL));
        }
        boolean isEmailOnly = resetOptionsResponseV2.getHasMoreAuthenticationFactors() ? false : isEmailOnly(methods);
        ResetPasswordType resetPasswordType = ResetPasswordType.resetPassword;
        AdditionalInfo additionalInfo = new AdditionalInfo(null, "", "", null, "", "", false, isEmailOnly, resetOptionsResponseV2.getHasMoreAuthenticationFactors(), "");
        MultipleAuthOperation multipleAuthOperation = new MultipleAuthOperation(otpAuthIdentifier, resetPasswordType, methods, additionalInfo, null);
        ArrayList options = buildOptions(methods, otpAuthIdentifier, maskedPhoneNumber, resetOptionsResponseV2.getResetMaskedEmailId());
        if (options.isEmpty()) {
            return null;
        }
        // The title comes from the StepUpLayoutState override when present, else from the default
        // title string. It appears in the view args and, when a custom icon exists, in the header.
        Integer titleRes = ApiRegistry.requireApi(StepUpLayoutState.class).getTitleRes();
        String title = StringsHelper.getString(titleRes != null ? titleRes.intValue() : R.string.otp_generate_context_title);
        StringBuilder sb = new StringBuilder();
        // The description follows the availability flags, not the built methods, so phone
        // available with empty last-four digits still selects a phone text. Example: with no extra
        // factors, phone and email available pick text_4, and email alone picks the override or
        // text_6.
        if (resetOptionsResponseV2.getHasMoreAuthenticationFactors()) {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text_5));
        } else if (phoneAvailable && emailAvailable) {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text_4));
        } else if (phoneAvailable) {
            sb.append(StringsHelper.getString(R.string.otp_generate_context_text_7));
        } else {
            Integer emailDescriptionRes = ApiRegistry.requireApi(StepUpLayoutState.class).getEmailOnlyDescriptionRes();
            sb.append(StringsHelper.getString(emailDescriptionRes != null ? emailDescriptionRes.intValue() : R.string.otp_generate_context_text_6));
        }
        String description = sb.toString();
        Integer iconRes = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes();
        Integer styleRes = ApiRegistry.requireApi(StepUpLayoutState.class).getStyleRes();
        Integer textSizeRes = ApiRegistry.requireApi(StepUpLayoutState.class).getTextSizeRes();
        Integer widthRes = ApiRegistry.requireApi(StepUpLayoutState.class).getWidthRes();
        Integer iconRes2 = ApiRegistry.requireApi(StepUpLayoutState.class).getIconRes();
        // The header shows the title only when a custom icon is configured
        if (iconRes2 != null) {
            headerText = title;
        } else {
            headerText = null;
        }
        if (headerText == null) {
            headerText = "";
        }
        // Unlike the login-options path, icon and style have no local fallback here, and the
        // header carries no message.
        HeaderView headerView = new HeaderView(iconRes, styleRes, textSizeRes, widthRes, headerText, null, true, true);
        StyledDescription styledDescription = new StyledDescription(description, null, null);
        String ctaText = StringsHelper.getString(R.string.otp_generate_context_cta_text);
        boolean isOptionMismatch = isOptionMismatch(this, options, otpAuthIdentifier);
        // Options are non-empty here, so first() returns the preselected row.
        OptionView optionView = (OptionView) CollectionsKt.first((List) options);
        String rememberTitle = StringsHelper.getString(R.string.otp_generate_context_remember_title);
        String rememberText = StringsHelper.getString(R.string.otp_auth_string2_2);
        // The secondary action is a remember-sign-in choice, and the footer is left empty.
        SecondaryCTA.RememberSignIn rememberSignIn = new SecondaryCTA.RememberSignIn(rememberTitle, rememberText);
        OtpGenerateViewArgsV2 otpGenerateViewArgsV2 = new OtpGenerateViewArgsV2(title, headerView, styledDescription, "", rememberSignIn, ctaText, options, optionView, isOptionMismatch);
        // The page becomes forgotYourPassword with main CTA "sendCode". Existing flowSubType and
        // identifierType entries are removed first so the appended ones are not duplicated;
        // verificationOption is appended without removal.
        return new OtpGenerateContextV2(otpAuthLaunchState, multipleAuthOperation, otpGenerateViewArgsV2, otpAuthAnalyticsData.copy(PageEnum.forgotYourPassword, "sendCode", otpAuthAnalyticsData.getFlow(), CollectionsKt.plus((Collection) AuthMappingUtils.INSTANCE.removeKeys(otpAuthAnalyticsData.getAdditionalAttributes(), new String[]{"flowSubType", "identifierType"}), (Iterable) CollectionsKt.listOf(new Pair[]{new Pair("flowSubType", "fyp"), new Pair("identifierType", AuthMappingUtils.INSTANCE.otpIdentifierType(otpAuthIdentifier)), new Pair("verificationOption", AuthMappingUtils.INSTANCE.authMethodType(methods, resetOptionsResponseV2.getHasMoreAuthenticationFactors()))})), otpAuthAnalyticsData.getCustomAsyncEvent()));
    }
}
