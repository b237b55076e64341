/*
 * Holds the typed result of a GraphQL fragment that configures a mobile sign-in screen: image,
 * heading and body text, login-id field texts, an optional consent checkbox, a primary
 * call-to-action, legal terms and an optional success toast. Nested data classes mirror the
 * fragment's selection tree, and the outer class implements Apollo's Fragment.Data. Nullable
 * properties mark values the response may leave out.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType

data class MobileSignInConfigsFragment(
  val signInPageImage: SignInPageImage,
  val signInHeadingText: String,
  val signInBodyText: String,
  val loginIdInputFieldGroup: LoginIdInputFieldGroup,
  val consentCheckboxGroup: ConsentCheckboxGroup?,
  val primaryCtaGroup: PrimaryCtaGroup,
  val legalTermsText: LegalTermsText,
  val successToastText: String?,
) : Fragment.Data {
  /**
   * Height and width are strings, so a caller must parse them before using them as sizes.
   */
  data class SignInPageImage(
    val alt: String,
    val src: String,
    val height: String,
    val width: String,
  )

  data class LoginIdInputFieldGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val invalidInputError: String?,
    val emptyInputFieldError: String?,
    val inputFieldBottomTip: String?,
    val maxLengthInputError: String?,
  )

  /**
   * ClickThrough, ClickThrough1 and ClickThrough2 have the same fields but are separate types, so
   * one cannot be passed where another is expected.
   */
  data class ClickThrough(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?,
  )

  data class CheckBoxHyperLink(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough,
  )

  /**
   * The enabled and checked flags use TempoCommonBooleanString rather than Boolean, and either may
   * be null.
   */
  data class ConsentCheckboxGroup(
    val checkBoxFieldLabel: String,
    val isCheckboxEnabled: TempoCommonBooleanString?,
    val isCheckboxChecked: TempoCommonBooleanString?,
    val checkBoxHyperLink: CheckBoxHyperLink?,
  )

  data class ClickThrough1(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?,
  )

  data class PrimaryCta(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough1,
  )

  data class PrimaryCtaGroup(
    val primaryCta: PrimaryCta,
    val primaryCtaTextColor: String?,
    val primaryCtaBackgroundColor: String?,
  )

  data class ClickThrough2(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?,
  )

  data class LinkAction(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough2,
  )

  /**
   * LegalTermsText is required, but its link action may still be null.
   */
  data class LegalTermsText(
    val linkAction: LinkAction?,
  )
}
