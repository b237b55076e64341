/*
 * Holds the sign-in consent screen setup as an Apollo fragment result: image, texts, email label
 * link, optional consent checkbox, button colours and legal link. The nested classes only mirror
 * the shape of the selected fields, with no logic, shared state or required call order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType

data class MobileConsent3PConfigsFragment(
  val signInPageImage: SignInPageImage,
  val signInHeadingText: String,
  val signInBodyText: String,
  val emailAddressLabel: EmailAddressLabel,
  val consentCheckboxV2: ConsentCheckboxV2?,
  val primaryCtaGroup: PrimaryCtaGroup,
  val legalTermsText: LegalTermsText,
) : Fragment.Data {
  data class SignInPageImage(
    val alt: String,
    val src: String,
    val height: String,
    val width: String,
  )

  data class LinkAction(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough,
  )

  /**
   * Unlike ClickThrough1 and ClickThrough2, this carries an optional tag and has no value field.
   */
  data class ClickThrough(
    val tag: String?,
    val type: TempoCommonLinkType,
    val rawValue: String?,
  )

  data class EmailAddressLabel(
    val linkText: String,
    val linkAction: LinkAction,
  )

  data class CheckBoxHyperLink(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough1,
  )

  data class ClickThrough1(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?,
  )

  /**
   * isCheckboxEnabled is a TempoCommonBooleanString enum, not a Kotlin Boolean, so callers must
   * map it themselves.
   */
  data class ConsentCheckboxV2(
    val checkBoxFieldLabel: String,
    val isCheckboxEnabled: TempoCommonBooleanString,
    val checkBoxHyperLink: CheckBoxHyperLink?,
  )

  /**
   * Both colours may be null, so rendering code needs its own default.
   */
  data class PrimaryCtaGroup(
    val primaryCtaTextColor: String?,
    val primaryCtaBackgroundColor: String?,
  )

  data class LinkAction1(
    val title: String,
    val linkText: String,
    val clickThrough: ClickThrough2,
  )

  data class ClickThrough2(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?,
  )

  data class LegalTermsText(
    val linkAction: LinkAction1?,
  )
}
