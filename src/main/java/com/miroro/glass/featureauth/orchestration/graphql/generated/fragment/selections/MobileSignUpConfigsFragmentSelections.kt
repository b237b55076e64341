/*
 * Describes the mobile sign-up configuration fragment as Apollo compiled selections: which fields
 * it requests, their GraphQL types and nullability, their aliases, and their nested
 * sub-selections. Each private list holds the sub-selection of one nested object. A parent plugs
 * that list in through selections(...) or CompiledFieldBuilders.buildAliasedField, and the chain
 * ends in the public __root list for the fragment's top level. Every list is a read-only val,
 * built once when the object is first accessed. The Apollo runtime walks __root, for example when
 * it normalizes a response into its cache.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import app.apollo.CompiledFieldBuilders
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonImage
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsAlreadyHaveAccountNudgeGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsLegalLinkGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsLoginIdentifierHeadingGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsMarketingCheckboxGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsPhoneAndEmailFieldInfoGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsPrimaryCtaGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup

/**
 * Declaration order matters here. Kotlin runs these property initializers from top to bottom, so
 * each nested list sits above the list that passes it to selections(...) or buildAliasedField. A
 * parent must receive a child list that is already built.
 */
public object MobileSignUpConfigsFragmentSelections {
  /**
   * Image shape for the heading logo: alt, src, height and width, each a non-null String
   * (String!). Height and width are strings here, not numbers.
   */
  private val signUpHeadingLogo: List<CompiledSelection> = listOf(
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
   * All four fields are nullable Strings. __root also selects this group as nullable, so the whole
   * two-step heading may be missing from a response.
   */
  private val twoStepRegistrationGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "twoStepRegistrationTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "twoStepRegistrationSubTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "twoStepRegistrationTitleTextColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "twoStepRegistrationSubTitleTextColor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nudge icon selection with the same four non-null String fields as signUpHeadingLogo. It is a
   * separate list, so editing one leaves the other unchanged.
   */
  private val startIcon: List<CompiledSelection> = listOf(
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
   * Link target shape: type is a non-null TempoCommonLinkType, value is a non-null String, and
   * rawValue is nullable. changeLinkClickThrough, checkboxClickThrough, hyperLinkClickThrough and
   * primaryCtaClickThrough repeat these three fields, one copy for each parent link.
   */
  private val clickThrough: List<CompiledSelection> = listOf(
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
   * Text link with a non-null title, linkText and clickThrough, where clickThrough expands through
   * the list above. changeLinkButton, checkboxHyperLink, hyperLink and primaryCta share this
   * shape, and each is wired to its own click-through list.
   */
  private val hyperLinkText: List<CompiledSelection> = listOf(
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
    ).selections(clickThrough)
    .build()
  )

  /**
   * Every entry here is aliased, so the response keys differ from the schema names: startIcon
   * arrives as nudgeIcon, hyperLinkText as nudgeLinkText, and backgroundColor as
   * nudgeBackgroundColor. The first two pass a builder, an alias and a nested list to
   * CompiledFieldBuilders.buildAliasedField. The colour is a scalar with no sub-selection, so it
   * calls alias(...) directly.
   */
  private val alreadyHaveAccountNudgeGroup: List<CompiledSelection> = listOf(
    CompiledFieldBuilders.buildAliasedField(
      CompiledField.Builder(
        name = "startIcon",
        type = TempoCommonImage.type.notNull()
      ),
      "nudgeIcon",
      startIcon
    ),
    CompiledFieldBuilders.buildAliasedField(
      CompiledField.Builder(
        name = "hyperLinkText",
        type = TempoCommonStringLink.type.notNull()
      ),
      "nudgeLinkText",
      hyperLinkText
    ),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).alias("nudgeBackgroundColor")
    .build()
  )

  /**
   * Click-through nested under changeLinkButton, with the same three fields as clickThrough.
   */
  private val changeLinkClickThrough: List<CompiledSelection> = listOf(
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
   * Change-link button inside loginIdentifierHeadingGroup. Its clickThrough expands through
   * changeLinkClickThrough.
   */
  private val changeLinkButton: List<CompiledSelection> = listOf(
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
    ).selections(changeLinkClickThrough)
    .build()
  )

  /**
   * Both titles and the change link are non-null, and __root selects this group as non-null, so
   * the type requires this heading in every response.
   */
  private val loginIdentifierHeadingGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emailAddressTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneNumberTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "changeLinkButton",
      type = TempoCommonStringLink.type.notNull()
    ).selections(changeLinkButton)
    .build()
  )

  /**
   * Selected once for each element of the inputFieldsGroup list. Only inputFieldLabel is non-null.
   * The field type, placeholder, the three error messages, the bottom tip and the mandatory flag
   * are all nullable, so code that reads them must handle each one being absent.
   */
  private val inputFieldsGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldType",
      type = TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType.type
    ).build(),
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
    ).build(),
    CompiledField.Builder(
      name = "isMandatoryOrRequired",
      type = TempoCommonBooleanString.type
    ).build()
  )

  /**
   * Four nullable TempoCommonBooleanString flags that set visibility and editing for the email and
   * phone fields. __root also selects the group itself as nullable.
   */
  private val phoneAndEmailFieldInfoGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emailFieldVisible",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "emailFieldEditingEnabled",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneFieldVisible",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneFieldEditingEnabled",
      type = TempoCommonBooleanString.type
    ).build()
  )

  /**
   * Three non-null Strings: the password requirement title and its criteria-not-met and all-met
   * messages.
   */
  private val passwordFieldInfoGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passwordRequirementTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "passwordRequirementCriteriaNotMet",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "passwordRequirementAllMet",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selected for each entry of the passwordRequirementGroup list. The requirement text is
   * non-null, while requirementMet and requirementRegex may be null.
   */
  private val passwordRequirementGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requirement",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requirementMet",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "requirementRegex",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Click-through of the marketing checkbox link, with the same three fields as clickThrough.
   */
  private val checkboxClickThrough: List<CompiledSelection> = listOf(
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
   * Link fields for the marketing checkbox. Its clickThrough expands through checkboxClickThrough.
   */
  private val checkboxHyperLink: List<CompiledSelection> = listOf(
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
    ).selections(checkboxClickThrough)
    .build()
  )

  /**
   * checkboxLabel is aliased to checkBoxFieldLabel, and checkboxHyperLink to checkBoxHyperLink,
   * which differs only by the capital B, so response keys use that spelling. Unlike the other link
   * fields, checkboxHyperLink is nullable, and both checkbox flags are nullable as well.
   */
  private val marketingCheckboxGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkboxLabel",
      type = GraphQLString.type.notNull()
    ).alias("checkBoxFieldLabel")
    .build(),
    CompiledField.Builder(
      name = "isCheckboxEnabled",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "isCheckboxChecked",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledFieldBuilders.buildAliasedField(
      CompiledField.Builder(
        name = "checkboxHyperLink",
        type = TempoCommonStringLink.type
      ),
      "checkBoxHyperLink",
      checkboxHyperLink
    )
  )

  /**
   * Click-through nested under the legal hyperLink, with the same three fields as clickThrough.
   */
  private val hyperLinkClickThrough: List<CompiledSelection> = listOf(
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
   * Fields of each legal link. Its clickThrough expands through hyperLinkClickThrough.
   */
  private val hyperLink: List<CompiledSelection> = listOf(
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
    ).selections(hyperLinkClickThrough)
    .build()
  )

  /**
   * Each legal link has a single field: schema field hyperLink, returned under the alias
   * linkAction and expanded with the hyperLink list. __root selects this group as a non-null list
   * of non-null elements.
   */
  private val legalLinkGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hyperLink",
      type = TempoCommonStringLink.type.notNull()
    ).alias("linkAction")
    .selections(hyperLink)
    .build()
  )

  /**
   * Click-through of the primary call-to-action, with the same three fields as clickThrough.
   */
  private val primaryCtaClickThrough: List<CompiledSelection> = listOf(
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
   * Fields of the primary call-to-action link. Its clickThrough expands through
   * primaryCtaClickThrough.
   */
  private val primaryCta: List<CompiledSelection> = listOf(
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
    ).selections(primaryCtaClickThrough)
    .build()
  )

  /**
   * primaryCta keeps its schema name, while textColor and backgroundColor come back as
   * primaryCtaTextColor and primaryCtaBackgroundColor. Both colours are nullable. The alias keeps
   * this backgroundColor apart from the nudge group's nudgeBackgroundColor.
   */
  private val primaryCtaGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryCta",
      type = TempoCommonStringLink.type.notNull()
    ).selections(primaryCta)
    .build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).alias("primaryCtaTextColor")
    .build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).alias("primaryCtaBackgroundColor")
    .build()
  )

  /**
   * Top-level selection set of the fragment and the only public list: fourteen fields, each
   * nesting one of the private groups above where it has sub-fields. Wrapping reads like GraphQL
   * notation, so X.type.notNull().list().notNull() means [X!]!. That makes inputFieldsGroup,
   * passwordRequirementGroup and legalLinkGroup non-null lists of non-null elements, although each
   * may still be empty. The only nullable root fields are twoStepRegistrationGroup,
   * alreadyHaveAccountNudgeGroup, requiredFieldTitleText, phoneAndEmailFieldInfoGroup and
   * successToastText.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signUpHeadingLogo",
      type = TempoCommonImage.type.notNull()
    ).selections(signUpHeadingLogo)
    .build(),
    CompiledField.Builder(
      name = "signUpHeadingText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "twoStepRegistrationGroup",
      type = TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup.type
    ).selections(twoStepRegistrationGroup)
    .build(),
    CompiledField.Builder(
      name = "alreadyHaveAccountNudgeGroup",
      type = TempoWM_GLASSMobileSignUpConfigsAlreadyHaveAccountNudgeGroup.type
    ).selections(alreadyHaveAccountNudgeGroup)
    .build(),
    CompiledField.Builder(
      name = "loginIdentifierHeadingGroup",
      type = TempoWM_GLASSMobileSignUpConfigsLoginIdentifierHeadingGroup.type.notNull()
    ).selections(loginIdentifierHeadingGroup)
    .build(),
    CompiledField.Builder(
      name = "requiredFieldTitleText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inputFieldsGroup",
      type = TempoWM_GLASSMobileSignUpConfigsInputFieldsGroup.type.notNull().list().notNull()
    ).selections(inputFieldsGroup)
    .build(),
    CompiledField.Builder(
      name = "phoneAndEmailFieldInfoGroup",
      type = TempoWM_GLASSMobileSignUpConfigsPhoneAndEmailFieldInfoGroup.type
    ).selections(phoneAndEmailFieldInfoGroup)
    .build(),
    CompiledField.Builder(
      name = "passwordFieldInfoGroup",
      type = TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup.type.notNull()
    ).selections(passwordFieldInfoGroup)
    .build(),
    CompiledField.Builder(
      name = "passwordRequirementGroup",
      type = TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup.type.notNull().list().notNull()
    ).selections(passwordRequirementGroup)
    .build(),
    CompiledField.Builder(
      name = "marketingCheckboxGroup",
      type = TempoWM_GLASSMobileSignUpConfigsMarketingCheckboxGroup.type.notNull()
    ).selections(marketingCheckboxGroup)
    .build(),
    CompiledField.Builder(
      name = "legalLinkGroup",
      type = TempoWM_GLASSMobileSignUpConfigsLegalLinkGroup.type.notNull().list().notNull()
    ).selections(legalLinkGroup)
    .build(),
    CompiledField.Builder(
      name = "primaryCtaGroup",
      type = TempoWM_GLASSMobileSignUpConfigsPrimaryCtaGroup.type.notNull()
    ).selections(primaryCtaGroup)
    .build(),
    CompiledField.Builder(
      name = "successToastText",
      type = GraphQLString.type
    ).build()
  )
}
