/*
 * Holds a read-only, nested snapshot of the text, images, links and per-field messages that
 * configure a form, exposed as an Apollo fragment data type. The top-level class gathers optional
 * groups. Each group bundles one field's label, placeholder and error strings, while link groups
 * lead to a click-through carrying a link type and value. There is no behavior or shared state:
 * instances are only read, and data-class equality compares every nested value.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType

/**
 * Only formHeadingTitle is non-null at the top level. Every other group or string may be null, so
 * a consumer must handle each one being absent, for example by not showing that field.
 */
data class IapAssuranceAssistFormConfigsFragment(
  val toolbarLogo: ToolbarLogo?,
  val backgroundImage: BackgroundImage?,
  val formHeadingTitle: String,
  val formSubHeadingTitleGroupV2: FormSubHeadingTitleGroupV2?,
  val helpScreenGroup: HelpScreenGroup?,
  val formInfoText: String?,
  val programSelectGroup: ProgramSelectGroup?,
  val govtAssistProgramSelectGroup: GovtAssistProgramSelectGroup?,
  val ebtCardInputGroup: EbtCardInputGroup?,
  val firstNameInputGroup: FirstNameInputGroup?,
  val lastNameInputGroup: LastNameInputGroup?,
  val dobInputGroup: DobInputGroup?,
  val streetAddressInputGroup: StreetAddressInputGroup?,
  val cityInputGroup: CityInputGroup?,
  val stateSelectGroup: StateSelectGroup?,
  val zipCodeInputGroup: ZipCodeInputGroup?,
  val currentLocationCtaGroup: CurrentLocationCtaGroup?,
  val emailInputGroup: EmailInputGroup?,
  val legalTitle: String?,
  val legalLinkGroupV2: LegalLinkGroupV2?,
  val primaryCtaGroup: PrimaryCtaGroup?
) : Fragment.Data {
  /**
   * Height and width are strings rather than numbers, so any numeric use needs parsing by the
   * caller.
   */
  data class ToolbarLogo(
    val alt: String,
    val src: String,
    val height: String,
    val width: String
  )

  data class BackgroundImage(
    val alt: String,
    val src: String,
    val height: String,
    val width: String
  )

  data class FormSubHeadingTitleGroupV2(
    val linkText: String,
    val linkAction: LinkAction?
  )

  /**
   * LinkAction, HelpScreenPrimaryCtaV2, LinkAction1 and LinkAction2 share one shape but are
   * separate types. A value of one cannot be passed where another is expected without copying its
   * fields across.
   */
  data class LinkAction(
    val clickThrough: ClickThrough,
    val title: String,
    val linkText: String
  )

  /**
   * The enum type next to the string value tells how the link is meant to be handled. Value is
   * non-null, while rawValue may be null.
   */
  data class ClickThrough(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  data class HelpScreenGroup(
    val helpScreenLogo: HelpScreenLogo?,
    val helpScreenHeadingTitle: String,
    val helpScreenDescription: String?,
    val helpScreenPrimaryCtaV2: HelpScreenPrimaryCtaV2?
  )

  data class HelpScreenLogo(
    val alt: String,
    val src: String,
    val height: String,
    val width: String
  )

  data class HelpScreenPrimaryCtaV2(
    val clickThrough: ClickThrough1,
    val title: String,
    val linkText: String
  )

  data class ClickThrough1(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  /**
   * Select groups carry only a label, an optional placeholder and an optional empty-selection
   * error. Unlike the input groups, they have no invalid-input message.
   */
  data class ProgramSelectGroup(
    val selectFieldLabel: String,
    val selectPlaceholder: String?,
    val emptySelectFieldError: String?
  )

  data class GovtAssistProgramSelectGroup(
    val selectFieldLabel: String,
    val selectPlaceholder: String?,
    val emptySelectFieldError: String?
  )

  data class EbtCardInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?
  )

  /**
   * The name and city groups add a maxLengthInputError, but this type holds no length-limit value
   * itself.
   */
  data class FirstNameInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val maxLengthInputError: String?
  )

  data class LastNameInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val maxLengthInputError: String?
  )

  data class DobInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val inputFieldBottomTip: String?
  )

  data class StreetAddressInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val inputFieldBottomTip: String?
  )

  data class CityInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val maxLengthInputError: String?
  )

  data class StateSelectGroup(
    val selectFieldLabel: String,
    val selectPlaceholder: String?,
    val emptySelectFieldError: String?
  )

  data class ZipCodeInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?
  )

  data class CurrentLocationCtaGroup(
    val currentLocationCta: String
  )

  data class EmailInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?
  )

  /**
   * Both link groups are required here, yet LinkGroup2 may have a null linkText while LinkGroup1
   * always has one.
   */
  data class LegalLinkGroupV2(
    val linkGroup1: LinkGroup1,
    val linkGroup2: LinkGroup2
  )

  data class LinkGroup1(
    val linkText: String,
    val linkAction: LinkAction1?
  )

  data class LinkAction1(
    val clickThrough: ClickThrough2,
    val title: String,
    val linkText: String
  )

  data class ClickThrough2(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  data class LinkGroup2(
    val linkText: String?,
    val linkAction: LinkAction2?
  )

  data class LinkAction2(
    val clickThrough: ClickThrough3,
    val title: String,
    val linkText: String
  )

  data class ClickThrough3(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  /**
   * The primary call to action is a bare string with no click-through attached, unlike the link
   * groups.
   */
  data class PrimaryCtaGroup(
    val primaryCta: String
  )
}
