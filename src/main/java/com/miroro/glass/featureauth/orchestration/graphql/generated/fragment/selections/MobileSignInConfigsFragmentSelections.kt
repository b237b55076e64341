/*
 * Describes, as Apollo compiled selections, the fields that the mobile sign-in configs fragment
 * reads from a response, including each field's GraphQL type, nullability and alias. Each private
 * list holds the children of one object field. Parent lists attach those children through
 * selections(...) or through CompiledFieldBuilders.buildAliasedField, and the tree ends in the
 * public __root list. Apollo reads this tree at runtime, for example to normalize a response into
 * its cache. The data flows one way, from leaf lists up to the root, and no state changes after
 * initialization.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import app.apollo.CompiledFieldBuilders
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonImage
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignInConfigsConsentCheckboxGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignInConfigsHyperlinkGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignInConfigsLoginIdInputFieldGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignInConfigsPrimaryCtaGroup
import com.apollographql.apollo3.api.notNull

/**
 * The properties initialize from top to bottom, so each child list must be declared above the
 * parent that uses it. Moving a parent above one of its children would make its initializer refer
 * to a property that is not yet set.
 */
object MobileSignInConfigsFragmentSelections {
  /**
   * These are the four image fields under signInHeadingLogo. Each is a String marked notNull(), so
   * a response that omits any of them or sets one to null does not match this selection.
   */
  private val __signInHeadingLogo: List<CompiledSelection> = listOf(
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
   * Only inputFieldLabel is non-null here. The placeholder, the error texts, the bottom tip and
   * the max-length error may each be null, so consumers must allow for their absence.
   */
  private val __loginIdInputFieldGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inputFieldBottomTip",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maxLengthInputError",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is the link target under checkboxHyperLink. The type and value fields are required, while
   * rawValue may be null.
   */
  private val __clickThrough: List<CompiledSelection> = listOf(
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
   * These fields are read for the consent checkbox's link. The object is nullable at its parent,
   * but if it is present, title, linkText and clickThrough must all be non-null.
   */
  private val __checkboxHyperLink: List<CompiledSelection> = listOf(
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
   * The checkboxLabel field is aliased, so its response key is checkBoxFieldLabel rather than
   * checkboxLabel. The two flag fields use TempoCommonBooleanString and may be null. The hyperlink
   * field goes through buildAliasedField, which receives the builder, the alias
   * "checkBoxHyperLink" and the child list.
   */
  private val __consentCheckboxGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkboxLabel",
      type = GraphQLString.type.notNull()
    ).alias("checkBoxFieldLabel").build(),
    CompiledField.Builder(
      name = "isCheckboxEnabled",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "isCheckboxChecked",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledFieldBuilders.buildAliasedField(CompiledField.Builder(
      name = "checkboxHyperLink",
      type = TempoCommonStringLink.type
    ), "checkBoxHyperLink", __checkboxHyperLink)
  )

  /**
   * This list has the same three fields as __clickThrough, but only __primaryCta uses it. Changing
   * one list does not change the others.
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
   * This is the link shape for the primary call to action, and it nests __clickThrough1 for its
   * target.
   */
  private val __primaryCta: List<CompiledSelection> = listOf(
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
   * The textColor and backgroundColor fields are aliased with a primaryCta prefix, so their
   * response keys are primaryCtaTextColor and primaryCtaBackgroundColor. The primaryCta link
   * itself is required.
   */
  private val __primaryCtaGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryCta",
      type = TempoCommonStringLink.type.notNull()
    ).selections(__primaryCta).build(),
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
   * This is a third copy of the click-through fields, and only __hyperLink uses it.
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
   * This list holds the fields read for the hyperlink group's link, and it nests __clickThrough2.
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
    ).selections(__clickThrough2).build()
  )

  /**
   * The single hyperLink field is nullable and appears under the response key linkAction. Its
   * children come from __hyperLink.
   */
  private val __hyperlinkGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hyperLink",
      type = TempoCommonStringLink.type
    ).alias("linkAction").selections(__hyperLink).build()
  )

  /**
   * This is the top-level selection set that other code reads. Two fields use buildAliasedField:
   * signInHeadingLogo is passed the alias "signInPageImage", and hyperlinkGroup is passed
   * "legalTermsText". Among the top-level fields, only consentCheckboxGroup and successToastText
   * may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledFieldBuilders.buildAliasedField(CompiledField.Builder(
      name = "signInHeadingLogo",
      type = TempoCommonImage.type.notNull()
    ), "signInPageImage", __signInHeadingLogo),
    CompiledField.Builder(
      name = "signInHeadingText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "signInBodyText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loginIdInputFieldGroup",
      type = TempoWM_GLASSMobileSignInConfigsLoginIdInputFieldGroup.type.notNull()
    ).selections(__loginIdInputFieldGroup).build(),
    CompiledField.Builder(
      name = "consentCheckboxGroup",
      type = TempoWM_GLASSMobileSignInConfigsConsentCheckboxGroup.type
    ).selections(__consentCheckboxGroup).build(),
    CompiledField.Builder(
      name = "primaryCtaGroup",
      type = TempoWM_GLASSMobileSignInConfigsPrimaryCtaGroup.type.notNull()
    ).selections(__primaryCtaGroup).build(),
    CompiledFieldBuilders.buildAliasedField(CompiledField.Builder(
      name = "hyperlinkGroup",
      type = TempoWM_GLASSMobileSignInConfigsHyperlinkGroup.type.notNull()
    ), "legalTermsText", __hyperlinkGroup),
    CompiledField.Builder(
      name = "successToastText",
      type = GraphQLString.type
    ).build()
  )
}
