/*
 * Models one nested, read-only configuration for a student form as immutable data classes that
 * implement Apollo's Fragment.Data. The top-level class holds text and optional groups for images,
 * help screen, inputs, legal links and the primary button. Inner groups go down to click-through
 * targets typed by TempoCommonLinkType. Nothing here holds shared state or needs calls in any
 * order, since data classes only store values and give equals, hashCode, copy and componentN.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType

/**
 * These suppressions only silence compiler warnings and do not change runtime behavior.
 */
@Suppress(
  "NAME_SHADOWING",
  "USELESS_CAST"
)
/**
 * formHeadingTitle is the only non-null top-level property, so every other group or string must be
 * checked for null before use.
 */
data class IapAssuranceStudentFormConfigsFragment(
  val toolbarLogo: ToolbarLogo?,
  val backgroundImage: BackgroundImage?,
  val formHeadingTitle: String,
  val formSubHeadingTitleGroupV2: FormSubHeadingTitleGroupV2?,
  val helpScreenGroup: HelpScreenGroup?,
  val formInfoText: String?,
  val schoolInputGroup: SchoolInputGroup?,
  val addSchoolCtaGroup: AddSchoolCtaGroup?,
  val firstNameInputGroup: FirstNameInputGroup?,
  val lastNameInputGroup: LastNameInputGroup?,
  val dobInputGroup: DobInputGroup?,
  val emailInputGroup: EmailInputGroup?,
  val legalTitle: String?,
  val legalLinkGroupV2: LegalLinkGroupV2?,
  val primaryCtaGroup: PrimaryCtaGroup?
) : Fragment.Data {
  /**
   * height and width are strings, not numbers, so they need parsing before use in layout.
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

  /**
   * The link text is required, but the action may be null, leaving text with no target.
   */
  data class FormSubHeadingTitleGroupV2(
    val linkText: String,
    val linkAction: LinkAction?
  )

  data class HelpScreenGroup(
    val helpScreenLogo: HelpScreenLogo?,
    val helpScreenHeadingTitle: String,
    val helpScreenDescription: String?,
    val helpScreenPrimaryCtaV2: HelpScreenPrimaryCtaV2?
  )

  /**
   * The error strings are nullable, so a failed check may have no configured message.
   */
  data class SchoolInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val maxLengthInputError: String?
  )

  data class AddSchoolCtaGroup(
    val primaryCta: String,
    val primaryCtaAction: PrimaryCtaAction?,
    val primaryCtaBottomTip: String?,
    val primaryCtaTextColor: String?
  )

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

  /**
   * The date-of-birth group has a bottom tip where the name and school groups have a max-length
   * error.
   */
  data class DobInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val inputFieldBottomTip: String?
  )

  data class EmailInputGroup(
    val inputFieldLabel: String,
    val inputPlaceholder: String?,
    val emptyInputFieldError: String?,
    val invalidInputError: String?,
    val inputFieldBottomTip: String?
  )

  /**
   * Both link groups are required, yet linkGroup2 may have neither text nor action.
   */
  data class LegalLinkGroupV2(
    val linkGroup1: LinkGroup1,
    val linkGroup2: LinkGroup2
  )

  data class PrimaryCtaGroup(
    val primaryCta: String
  )

  /**
   * LinkAction, HelpScreenPrimaryCtaV2, PrimaryCtaAction, LinkAction1 and LinkAction2 share one
   * shape but are separate classes, so shared handling must map each one.
   */
  data class LinkAction(
    val clickThrough: ClickThrough,
    val title: String,
    val linkText: String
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

  data class PrimaryCtaAction(
    val clickThrough: ClickThrough2,
    val title: String,
    val linkText: String
  )

  data class LinkGroup1(
    val linkText: String,
    val linkAction: LinkAction1?
  )

  data class LinkGroup2(
    val linkText: String?,
    val linkAction: LinkAction2?
  )

  /**
   * Data class equals checks the class, so a ClickThrough and a ClickThrough1 with the same type
   * and value are never equal.
   */
  data class ClickThrough(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  data class ClickThrough1(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  data class ClickThrough2(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  data class LinkAction1(
    val clickThrough: ClickThrough3,
    val title: String,
    val linkText: String
  )

  data class LinkAction2(
    val clickThrough: ClickThrough4,
    val title: String,
    val linkText: String
  )

  data class ClickThrough3(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )

  /**
   * rawValue is nullable while value is always present, so code that needs a target should read
   * value.
   */
  data class ClickThrough4(
    val type: TempoCommonLinkType,
    val value: String,
    val rawValue: String?
  )
}
