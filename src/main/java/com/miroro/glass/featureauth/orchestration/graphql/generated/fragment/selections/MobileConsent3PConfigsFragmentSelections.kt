/*
 * Describes the selection tree of the mobile 3P consent configuration fragment. It covers a
 * sign-in image, heading and body text, an email label with a change link, an optional consent
 * checkbox, primary call-to-action colours and a hyperlink group. Many fields carry aliases, so a
 * response key differs from the schema field name and must be read by the alias. Each private list
 * is the sub-selection of one parent field and is attached to that parent through selections().
 * __root is the only public entry point.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonImage
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileConsent3PConfigsConsentCheckboxV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileConsent3PConfigsHyperlinkGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileConsent3PConfigsPrimaryCtaGroup

/**
 * Lists are declared leaf first because object properties initialize in textual order, and a
 * parent built before its child would capture null. Lists with numeric suffixes have the same kind
 * of content as their unsuffixed counterparts but stay separate, one list per parent field.
 */
object MobileConsent3PConfigsFragmentSelections {
  /**
   * All four image fields are non-null strings, height and width included, so callers receive the
   * dimensions as text rather than as numbers.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "src",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This click-through belongs to the change-email link. It selects tag and no value, unlike the
   * two later click-through lists.
   */
  private val __clickThrough: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = TempoCommonLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rawValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields of the change-email link, which reaches the response under the alias linkAction. Its
   * clickThrough is required.
   */
  private val __changeEmailLinkButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough).build()
  )

  /**
   * Both fields are aliased, so the response object looks like {linkText: label, linkAction:
   * {title, linkText, clickThrough: {tag, type, rawValue}}}. As a result, linkText appears at two
   * levels with different meanings.
   */
  private val __emailAddressLabel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emailAddressLabel",
      type = GraphQLString.type.notNull()
    ).alias("linkText").build(),
    CompiledField.Builder(
      name = "changeEmailLinkButton",
      type = TempoCommonStringLink.type.notNull()
    ).selections(__changeEmailLinkButton).alias("linkAction").build()
  )

  /**
   * Click-through for the checkbox hyperlink: type and value are required, and rawValue is
   * optional.
   */
  private val __clickThrough1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = TempoCommonLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rawValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields of the checkbox hyperlink, which reaches the response under the alias
   * checkBoxHyperLink.
   */
  private val __hyperLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough1).build()
  )

  /**
   * isCheckboxEnabled is typed TempoCommonBooleanString rather than GraphQLBoolean. The hyperlink
   * is nullable, so a checkbox may arrive with a label and no link.
   */
  private val __consentCheckboxV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkboxLabel",
      type = GraphQLString.type.notNull()
    ).alias("checkBoxFieldLabel").build(),
    CompiledField.Builder(
      name = "isCheckboxEnabled",
      type = TempoCommonBooleanString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hyperLink",
      type = TempoCommonStringLink.type
    ).selections(__hyperLink).alias("checkBoxHyperLink").build()
  )

  /**
   * Both colours are nullable and carry a primaryCta prefix through their aliases, so the response
   * keys are primaryCtaTextColor and primaryCtaBackgroundColor.
   */
  private val __primaryCtaGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).alias("primaryCtaTextColor").build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).alias("primaryCtaBackgroundColor").build()
  )

  /**
   * Selects the same fields as __clickThrough1 but is kept as its own list for the hyperlink-group
   * link.
   */
  private val __clickThrough2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = TempoCommonLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rawValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Link fields for the hyperlink-group link; its clickThrough uses __clickThrough2.
   */
  private val __hyperLink1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough2).build()
  )

  /**
   * The single hyperLink field is nullable and aliased linkAction. The whole group appears as
   * legalTermsText at the root, so the response path is
   * legalTermsText.linkAction.clickThrough.value.
   */
  private val __hyperlinkGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hyperLink",
      type = TempoCommonStringLink.type
    ).selections(__hyperLink1).alias("linkAction").build()
  )

  /**
   * Root selection. image arrives as signInPageImage and hyperlinkGroup as legalTermsText, while
   * the other fields keep their schema names. consentCheckboxV2 is the only nullable field at this
   * level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = TempoCommonImage.type.notNull()
    ).selections(__image).alias("signInPageImage").build(),
    CompiledField.Builder(
      name = "signInHeadingText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "signInBodyText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddressLabel",
      type = TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel.type.notNull()
    ).selections(__emailAddressLabel).build(),
    CompiledField.Builder(
      name = "consentCheckboxV2",
      type = TempoWM_GLASSMobileConsent3PConfigsConsentCheckboxV2.type
    ).selections(__consentCheckboxV2).build(),
    CompiledField.Builder(
      name = "primaryCtaGroup",
      type = TempoWM_GLASSMobileConsent3PConfigsPrimaryCtaGroup.type.notNull()
    ).selections(__primaryCtaGroup).build(),
    CompiledField.Builder(
      name = "hyperlinkGroup",
      type = TempoWM_GLASSMobileConsent3PConfigsHyperlinkGroup.type.notNull()
    ).selections(__hyperlinkGroup).alias("legalTermsText").build()
  )
}
