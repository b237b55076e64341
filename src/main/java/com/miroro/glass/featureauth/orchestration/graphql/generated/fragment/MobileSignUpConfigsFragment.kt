/*
 * Holds the mobile sign-up screen configuration as an immutable tree of Kotlin data classes, and
 * implements Apollo's Fragment.Data so it can serve as the typed result of a GraphQL fragment. The
 * top-level class collects groups for headings, input fields, password rules, the marketing
 * checkbox, legal links and the primary call to action, and each group is a nested class. Nothing
 * here has behaviour beyond what data classes give: equality, hashCode, copy, toString and
 * component functions. Nullability marks which values may be absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType

/**
 * Non-null properties such as signUpHeadingLogo and primaryCtaGroup must be supplied to build an
 * instance, while the nullable groups may be missing; the lists may be empty, but their elements
 * are non-null and keep the order they were given in.
 */
data class MobileSignUpConfigsFragment(
    val signUpHeadingLogo: SignUpHeadingLogo,
    val signUpHeadingText: String,
    val twoStepRegistrationGroup: TwoStepRegistrationGroup?,
    val alreadyHaveAccountNudgeGroup: AlreadyHaveAccountNudgeGroup?,
    val loginIdentifierHeadingGroup: LoginIdentifierHeadingGroup,
    val requiredFieldTitleText: String?,
    val inputFieldsGroup: List<InputFieldsGroup>,
    val phoneAndEmailFieldInfoGroup: PhoneAndEmailFieldInfoGroup?,
    val passwordFieldInfoGroup: PasswordFieldInfoGroup,
    val passwordRequirementGroup: List<PasswordRequirementGroup>,
    val marketingCheckboxGroup: MarketingCheckboxGroup,
    val legalLinkGroup: List<LegalLinkGroup>,
    val primaryCtaGroup: PrimaryCtaGroup,
    val successToastText: String?,
) : Fragment.Data {
    /**
     * Height and width are held as Strings, so a caller that needs numeric sizes must parse them
     * and handle text that is not a number.
     */
    data class SignUpHeadingLogo(
        val alt: String,
        val src: String,
        val height: String,
        val width: String,
    )

    data class TwoStepRegistrationGroup(
        val twoStepRegistrationTitle: String?,
        val twoStepRegistrationSubTitle: String?,
        val twoStepRegistrationTitleTextColor: String?,
        val twoStepRegistrationSubTitleTextColor: String?,
    )

    data class AlreadyHaveAccountNudgeGroup(
        val nudgeIcon: NudgeIcon,
        val nudgeLinkText: NudgeLinkText,
        val nudgeBackgroundColor: String?,
    )

    data class LoginIdentifierHeadingGroup(
        val emailAddressTitle: String,
        val phoneNumberTitle: String,
        val changeLinkButton: ChangeLinkButton,
    )

    /**
     * Only inputFieldLabel is required; the field type and every error message may be null, so
     * callers need a fallback when a message is missing.
     */
    data class InputFieldsGroup(
        val inputFieldType: TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType?,
        val inputFieldLabel: String,
        val inputPlaceholder: String?,
        val invalidInputError: String?,
        val emptyInputFieldError: String?,
        val inputFieldBottomTip: String?,
        val maxLengthInputError: String?,
        val isMandatoryOrRequired: TempoCommonBooleanString?,
    )

    data class PhoneAndEmailFieldInfoGroup(
        val emailFieldVisible: TempoCommonBooleanString?,
        val emailFieldEditingEnabled: TempoCommonBooleanString?,
        val phoneFieldVisible: TempoCommonBooleanString?,
        val phoneFieldEditingEnabled: TempoCommonBooleanString?,
    )

    data class PasswordFieldInfoGroup(
        val passwordRequirementTitle: String,
        val passwordRequirementCriteriaNotMet: String,
        val passwordRequirementAllMet: String,
    )

    /**
     * requirementRegex is kept as plain text and may be null; nothing here compiles it or checks
     * it against a password.
     */
    data class PasswordRequirementGroup(
        val requirement: String,
        val requirementMet: TempoCommonBooleanString?,
        val requirementRegex: String?,
    )

    data class MarketingCheckboxGroup(
        val checkBoxFieldLabel: String,
        val isCheckboxEnabled: TempoCommonBooleanString?,
        val isCheckboxChecked: TempoCommonBooleanString?,
        val checkBoxHyperLink: CheckBoxHyperLink?,
    )

    /**
     * Each entry wraps exactly one LinkAction, so legalLinkGroup holds one element per legal link.
     */
    data class LegalLinkGroup(
        val linkAction: LinkAction,
    )

    data class PrimaryCtaGroup(
        val primaryCta: PrimaryCta,
        val primaryCtaTextColor: String?,
        val primaryCtaBackgroundColor: String?,
    )

    data class NudgeIcon(
        val alt: String,
        val src: String,
        val height: String,
        val width: String,
    )

    data class NudgeLinkText(
        val title: String,
        val linkText: String,
        val clickThrough: ClickThrough,
    )

    /**
     * ClickThrough through ClickThrough4 have the same three fields but are separate types, so a
     * value of one cannot be passed where another is expected; moving data between them means
     * copying type, value and rawValue.
     */
    data class ClickThrough(
        val type: TempoCommonLinkType,
        val value: String,
        val rawValue: String?,
    )

    data class ChangeLinkButton(
        val title: String,
        val linkText: String,
        val clickThrough: ClickThrough1,
    )

    data class ClickThrough1(
        val type: TempoCommonLinkType,
        val value: String,
        val rawValue: String?,
    )

    data class CheckBoxHyperLink(
        val title: String,
        val linkText: String,
        val clickThrough: ClickThrough2,
    )

    data class ClickThrough2(
        val type: TempoCommonLinkType,
        val value: String,
        val rawValue: String?,
    )

    data class LinkAction(
        val title: String,
        val linkText: String,
        val clickThrough: ClickThrough3,
    )

    data class ClickThrough3(
        val type: TempoCommonLinkType,
        val value: String,
        val rawValue: String?,
    )

    data class PrimaryCta(
        val title: String,
        val linkText: String,
        val clickThrough: ClickThrough4,
    )

    /**
     * In every click-through class, only rawValue may be null, while type and value are always
     * required.
     */
    data class ClickThrough4(
        val type: TempoCommonLinkType,
        val value: String,
        val rawValue: String?,
    )
}
