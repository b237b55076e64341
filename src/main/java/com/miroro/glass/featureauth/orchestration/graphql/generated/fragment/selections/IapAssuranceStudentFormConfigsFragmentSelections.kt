/*
 * Describes, as a tree of field descriptors, which fields the IapAssuranceStudentFormConfigs
 * fragment selects and with what GraphQL types, so Apollo's runtime can walk a response of this
 * shape, for example when normalizing it into its cache or reading it back. Each private list
 * holds the sub-selection of one object-typed field, and a parent list attaches it through
 * selections(...). Every list leads up to the public __root list, the only public member. Kotlin
 * runs object property initializers top to bottom, so each child list is declared above every list
 * that refers to it, and all lists are built once when the object is first touched.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonImage
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsAddSchoolCtaGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsDobInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFormSubHeadingTitleGroupV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsHelpScreenGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLastNameInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup1
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsPrimaryCtaGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsSchoolInputGroup

/**
 * The two named warnings are silenced for the whole object; nothing the selections describe
 * depends on them.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object IapAssuranceStudentFormConfigsFragmentSelections {
  /**
   * Sub-selection for the root's toolbarLogo image: four non-null strings, so width and height
   * arrive as text rather than numbers. The same four-field shape repeats in __backgroundImage and
   * __helpScreenLogo as separate lists, so changing one image selection does not change the
   * others.
   */
  private val __toolbarLogo: List<CompiledSelection> = listOf(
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
   * Although every child here is non-null, the backgroundImage field in __root is nullable, so a
   * null image means none of these four fields are read.
   */
  private val __backgroundImage: List<CompiledSelection> = listOf(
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
   * Link-target selection used by __linkAction: type and value must be present, while rawValue may
   * be null. Four more identical lists, __clickThrough1 to __clickThrough4, each serve exactly one
   * parent, so a schema change to this shape has to be repeated in all five by hand.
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
   * Selection for the subheading's linkAction. It nests __clickThrough, which is declared above so
   * that it is already built when this initializer runs, and adds a required title and linkText.
   */
  private val __linkAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for the root's formSubHeadingTitleGroupV2: a required linkText and an optional
   * linkAction whose fields come from __linkAction. The same linkText/linkAction pair appears
   * again as __linkGroup1 under the legal links.
   */
  private val __formSubHeadingTitleGroupV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkAction",
      type = TempoCommonStringLink.type
    ).selections(__linkAction).build()
  )

  /**
   * Image fields for the help screen's logo, read only when helpScreenLogo itself is non-null.
   */
  private val __helpScreenLogo: List<CompiledSelection> = listOf(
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
   * Copy of the click-through shape that serves __helpScreenPrimaryCtaV2 only.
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
   * Call-to-action link inside the help screen. It has the same title/linkText/clickThrough shape
   * as __linkAction but is wired to __clickThrough1.
   */
  private val __helpScreenPrimaryCtaV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough1).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for helpScreenGroup: of its four fields only helpScreenHeadingTitle is non-null. The
   * logo and the primary CTA are nullable objects that carry their own sub-selections, and the
   * description is a nullable string.
   */
  private val __helpScreenGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "helpScreenLogo",
      type = TempoCommonImage.type
    ).selections(__helpScreenLogo).build(),
    CompiledField.Builder(
      name = "helpScreenHeadingTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "helpScreenDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "helpScreenPrimaryCtaV2",
      type = TempoCommonStringLink.type
    ).selections(__helpScreenPrimaryCtaV2).build()
  )

  /**
   * Text-field configuration for the school input: a required label plus four optional strings for
   * the placeholder and three error messages. __firstNameInputGroup and __lastNameInputGroup
   * select the same five fields with the same nullability.
   */
  private val __schoolInputGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maxLengthInputError",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Copy of the click-through shape that serves __primaryCtaAction only.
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
   * Link selection for addSchoolCtaGroup's primaryCtaAction, nesting __clickThrough2.
   */
  private val __primaryCtaAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough2).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for addSchoolCtaGroup: primaryCta is a required string, while its action, bottom tip
   * and text colour may each be null. The text colour is typed as a plain string.
   */
  private val __addSchoolCtaGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryCta",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "primaryCtaAction",
      type = TempoCommonStringLink.type
    ).selections(__primaryCtaAction).build(),
    CompiledField.Builder(
      name = "primaryCtaBottomTip",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "primaryCtaTextColor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same five input-field names and nullability as __schoolInputGroup, kept as its own list for
   * firstNameInputGroup.
   */
  private val __firstNameInputGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maxLengthInputError",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Identical shape again, this time for lastNameInputGroup.
   */
  private val __lastNameInputGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maxLengthInputError",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Date-of-birth input configuration. Unlike the name and school groups, it selects
   * inputFieldBottomTip in place of maxLengthInputError, so no max-length message is fetched for
   * this group.
   */
  private val __dobInputGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inputFieldBottomTip",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The email input selects the same five fields as __dobInputGroup, including inputFieldBottomTip
   * and without maxLengthInputError.
   */
  private val __emailInputGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputFieldLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inputPlaceholder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emptyInputFieldError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invalidInputError",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inputFieldBottomTip",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Copy of the click-through shape that serves __linkAction1 under the first legal link.
   */
  private val __clickThrough3: List<CompiledSelection> = listOf(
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
   * Action of the first legal link, nesting __clickThrough3 for its target.
   */
  private val __linkAction1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough3).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * First legal link: linkText is required here, while the matching field in __linkGroup2 is
   * nullable. The two groups therefore share field names but are not interchangeable.
   */
  private val __linkGroup1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkAction",
      type = TempoCommonStringLink.type
    ).selections(__linkAction1).build()
  )

  /**
   * Copy of the click-through shape that serves __linkAction2 under the second legal link.
   */
  private val __clickThrough4: List<CompiledSelection> = listOf(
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
   * Action of the second legal link, nesting __clickThrough4 for its target.
   */
  private val __linkAction2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(__clickThrough4).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Second legal link: linkText may be null here, and linkAction is optional, as it is in
   * __linkGroup1.
   */
  private val __linkGroup2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "linkAction",
      type = TempoCommonStringLink.type
    ).selections(__linkAction2).build()
  )

  /**
   * Selection for legalLinkGroupV2: both link groups are non-null, so whenever legalLinkGroupV2
   * itself is present, both must be present too. The path legalLinkGroupV2 → linkGroup1 →
   * linkAction → clickThrough → type puts that scalar five fields below __root. This is the
   * deepest point in the tree, since the other click-through types sit four fields down.
   */
  private val __legalLinkGroupV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkGroup1",
      type =
          TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup1.type.notNull()
    ).selections(__linkGroup1).build(),
    CompiledField.Builder(
      name = "linkGroup2",
      type =
          TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup2.type.notNull()
    ).selections(__linkGroup2).build()
  )

  /**
   * The primary CTA group selects a single required string, with no action or colour fields,
   * unlike __addSchoolCtaGroup.
   */
  private val __primaryCtaGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryCta",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Top-level selection of the fragment, listing 15 fields in the order shown. Every private list
   * above is reachable only through it. Only formHeadingTitle is non-null at this level, so a
   * response may carry null for any of the other 14 and still match. For example, a null
   * helpScreenGroup means none of __helpScreenGroup's fields, nor anything nested under them, are
   * read. Its place as the last property matters, because its initializer reads every private
   * list, and each must already be built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "toolbarLogo",
      type = TempoCommonImage.type
    ).selections(__toolbarLogo).build(),
    CompiledField.Builder(
      name = "backgroundImage",
      type = TempoCommonImage.type
    ).selections(__backgroundImage).build(),
    CompiledField.Builder(
      name = "formHeadingTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "formSubHeadingTitleGroupV2",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFormSubHeadingTitleGroupV2.type
    ).selections(__formSubHeadingTitleGroupV2).build(),
    CompiledField.Builder(
      name = "helpScreenGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsHelpScreenGroup.type
    ).selections(__helpScreenGroup).build(),
    CompiledField.Builder(
      name = "formInfoText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "schoolInputGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsSchoolInputGroup.type
    ).selections(__schoolInputGroup).build(),
    CompiledField.Builder(
      name = "addSchoolCtaGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsAddSchoolCtaGroup.type
    ).selections(__addSchoolCtaGroup).build(),
    CompiledField.Builder(
      name = "firstNameInputGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup.type
    ).selections(__firstNameInputGroup).build(),
    CompiledField.Builder(
      name = "lastNameInputGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLastNameInputGroup.type
    ).selections(__lastNameInputGroup).build(),
    CompiledField.Builder(
      name = "dobInputGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsDobInputGroup.type
    ).selections(__dobInputGroup).build(),
    CompiledField.Builder(
      name = "emailInputGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup.type
    ).selections(__emailInputGroup).build(),
    CompiledField.Builder(
      name = "legalTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "legalLinkGroupV2",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2.type
    ).selections(__legalLinkGroupV2).build(),
    CompiledField.Builder(
      name = "primaryCtaGroup",
      type = TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsPrimaryCtaGroup.type
    ).selections(__primaryCtaGroup).build()
  )
}
