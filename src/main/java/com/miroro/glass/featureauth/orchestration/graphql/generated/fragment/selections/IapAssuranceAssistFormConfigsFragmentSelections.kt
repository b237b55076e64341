/*
 * Describes, as a tree of Apollo compiled selections, which fields a form-configuration object
 * carries and how they nest. The public __root list names the top-level fields, and each field
 * that has sub-fields points through selections() to one of the private lists declared above it.
 * Leaves are plain strings or a link-type enum. CompiledNotNullType marks a field the schema
 * declares non-null, and a bare type means the value may come back null. The lists carry no
 * mutable state; they are built once, top to bottom, when the object is first touched, and Apollo
 * walks them to match response keys to fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonImage
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsCityInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsCurrentLocationCtaGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsDobInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsEbtCardInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsEmailInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsFirstNameInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsFormSubHeadingTitleGroupV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsGovtAssistProgramSelectGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsHelpScreenGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsLastNameInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2LinkGroup1
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2LinkGroup2
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsPrimaryCtaGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsProgramSelectGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsStateSelectGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsStreetAddressInputGroup
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileIAPAssuranceFormConfigsZipCodeInputGroup

/**
 * Every list is a val of this singleton, and Kotlin runs the property initializers in source order
 * on first access. So each inner list must be declared before any list that passes it to
 * selections(), and all of them before __root. If __root or a link action were moved above a list
 * it reads, that list would be read before its initializer had run, and the tree would not hold
 * the intended sub-selection.
 */
object IapAssuranceAssistFormConfigsFragmentSelections {
    /**
     * Image shape under the nullable toolbarLogo field: alt, src, height and width, each a
     * non-null string. Height and width are strings here, not numbers. Because the parent is
     * nullable, a missing logo is null as a whole, but a logo that is present is described as
     * carrying all four values.
     */
    private val toolbarLogo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "alt",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "src",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "height",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "width",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Same four non-null image fields as toolbarLogo, held in its own list. Editing one image list
     * leaves the other images (toolbarLogo, helpScreenLogo) unchanged, so a field added to one
     * path must be added to each list that should carry it.
     */
    private val backgroundImage: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "alt",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "src",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "height",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "width",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Link target used only by linkAction below. It has the link kind as a non-null
     * TempoCommonLinkType enum, a non-null value and an optional rawValue, so only the first two
     * are described as guaranteed for a link that exists.
     */
    private val clickThrough: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "type",
                type = CompiledNotNullType(TempoCommonLinkType.type)
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "rawValue",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Link shape for the subheading. It holds a required clickThrough object that nests the list
     * above, plus required title and linkText strings. Reading the link kind takes four levels:
     * formSubHeadingTitleGroupV2, linkAction, clickThrough, type.
     */
    private val linkAction: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "clickThrough",
                type = CompiledNotNullType(TempoCommonClickThrough.type)
            ).selections(clickThrough)
            .build(),
            CompiledField.Builder(
                name = "title",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * The subheading requires linkText, but its linkAction is a nullable TempoCommonStringLink. A
     * subheading can therefore be described with text and no link. The link's inner fields are
     * only required when the link itself is present.
     */
    private val formSubHeadingTitleGroupV2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkAction",
                type = TempoCommonStringLink.type
            ).selections(linkAction)
            .build()
        )

    /**
     * Logo inside the help screen, using the same four non-null image fields as the other image
     * lists. It sits under a nullable parent field, so an entirely absent help logo is allowed.
     */
    private val helpScreenLogo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "alt",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "src",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "height",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "width",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Same three fields as clickThrough (type and value required, rawValue optional), but a
     * separate list reached only through helpScreenPrimaryCtaV2. Changing the subheading's link
     * target does not change the help screen's.
     */
    private val helpScreenClickThrough: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "type",
                type = CompiledNotNullType(TempoCommonLinkType.type)
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "rawValue",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Help screen call-to-action link. It has the same shape as linkAction: a required
     * clickThrough that nests helpScreenClickThrough, and required title and linkText. It is
     * reached through the nullable helpScreenPrimaryCtaV2 field of helpScreenGroup.
     */
    private val helpScreenPrimaryCtaV2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "clickThrough",
                type = CompiledNotNullType(TempoCommonClickThrough.type)
            ).selections(helpScreenClickThrough)
            .build(),
            CompiledField.Builder(
                name = "title",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Four fields, of which only helpScreenHeadingTitle is non-null. The logo and the
     * call-to-action are nullable objects, and the description is a nullable string, so the
     * smallest help screen described here is just a heading.
     */
    private val helpScreenGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "helpScreenLogo",
                type = TempoCommonImage.type
            ).selections(helpScreenLogo)
            .build(),
            CompiledField.Builder(
                name = "helpScreenHeadingTitle",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "helpScreenDescription",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "helpScreenPrimaryCtaV2",
                type = TempoCommonStringLink.type
            ).selections(helpScreenPrimaryCtaV2)
            .build()
        )

    /**
     * Select-style group: a required selectFieldLabel plus an optional placeholder and an optional
     * error for an empty selection. govtAssistProgramSelectGroup and stateSelectGroup use the same
     * three fields in separate lists.
     */
    private val programSelectGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "selectFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "selectPlaceholder",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "emptySelectFieldError",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Identical in fields and nullability to programSelectGroup but kept as its own list, so a
     * field added here does not appear under programSelectGroup or stateSelectGroup.
     */
    private val govtAssistProgramSelectGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "selectFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "selectPlaceholder",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "emptySelectFieldError",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Input-style group with four fields: a required inputFieldLabel and optional placeholder,
     * empty-field error and invalid-input error. Unlike the name and city groups, it asks for no
     * maxLengthInputError.
     */
    private val ebtCardInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
            ).build()
        )

    /**
     * Input group with five fields. After the required label and the three optional messages it
     * adds an optional maxLengthInputError. lastNameInputGroup and cityInputGroup carry this same
     * set.
     */
    private val firstNameInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
     * Same five fields and nullability as firstNameInputGroup, in a separate list.
     */
    private val lastNameInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
     * Five fields, but it swaps maxLengthInputError for an optional inputFieldBottomTip; only the
     * label is required.
     */
    private val dobInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
     * Four fields: label (required), placeholder, empty-field error and bottom tip. It is the only
     * input group here without an invalidInputError, so that key is never described for the street
     * address.
     */
    private val streetAddressInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
                name = "inputFieldBottomTip",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Same five fields as the name groups, including maxLengthInputError, with only
     * inputFieldLabel non-null.
     */
    private val cityInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
     * Three-field select group, matching programSelectGroup: a required label plus an optional
     * placeholder and an optional empty-selection error.
     */
    private val stateSelectGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "selectFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "selectPlaceholder",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "emptySelectFieldError",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Four input fields, the same set as ebtCardInputGroup and emailInputGroup: required label,
     * then optional placeholder, empty-field error and invalid-input error.
     */
    private val zipCodeInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
            ).build()
        )

    /**
     * A single required string. The group object itself is nullable at the root, so either the
     * whole group is absent or currentLocationCta is expected.
     */
    private val currentLocationCtaGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "currentLocationCta",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Same four-field input shape as zipCodeInputGroup, with only the label required.
     */
    private val emailInputGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "inputFieldLabel",
                type = CompiledNotNullType(GraphQLString.type)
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
            ).build()
        )

    /**
     * Link target for the first legal link group: required type enum and value, optional rawValue.
     * Its shape matches clickThrough but it is kept as a distinct list.
     */
    private val linkGroup1ClickThrough: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "type",
                type = CompiledNotNullType(TempoCommonLinkType.type)
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "rawValue",
                type = GraphQLString.type
            ).build()
        )

    /**
     * First legal group's link. It has a required clickThrough that nests linkGroup1ClickThrough,
     * plus required title and linkText.
     */
    private val linkGroup1LinkAction: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "clickThrough",
                type = CompiledNotNullType(TempoCommonClickThrough.type)
            ).selections(linkGroup1ClickThrough)
            .build(),
            CompiledField.Builder(
                name = "title",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * First legal link group. Both linkText and an optional linkAction are listed, and here
     * linkText is non-null.
     */
    private val linkGroup1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkAction",
                type = TempoCommonStringLink.type
            ).selections(linkGroup1LinkAction)
            .build()
        )

    /**
     * Link target for the second legal link group, with the same three fields and nullability as
     * linkGroup1ClickThrough.
     */
    private val linkGroup2ClickThrough: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "type",
                type = CompiledNotNullType(TempoCommonLinkType.type)
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "rawValue",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Second legal group's link. It has a required clickThrough that nests linkGroup2ClickThrough,
     * plus required title and linkText.
     */
    private val linkGroup2LinkAction: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "clickThrough",
                type = CompiledNotNullType(TempoCommonClickThrough.type)
            ).selections(linkGroup2ClickThrough)
            .build(),
            CompiledField.Builder(
                name = "title",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "linkText",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Second legal link group. Its linkText is nullable, unlike linkGroup1, so the second group
     * may be described with no text of its own while still carrying an optional linkAction.
     */
    private val linkGroup2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "linkText",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "linkAction",
                type = TempoCommonStringLink.type
            ).selections(linkGroup2LinkAction)
            .build()
        )

    /**
     * Both link groups are non-null inside this nullable parent. A legal block that is present is
     * described as always having linkGroup1 and linkGroup2. The deepest path in the whole tree
     * runs five levels: legalLinkGroupV2, linkGroup1, linkAction, clickThrough, type.
     */
    private val legalLinkGroupV2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "linkGroup1",
                type = CompiledNotNullType(TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2LinkGroup1.type)
            ).selections(linkGroup1)
            .build(),
            CompiledField.Builder(
                name = "linkGroup2",
                type = CompiledNotNullType(TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2LinkGroup2.type)
            ).selections(linkGroup2)
            .build()
        )

    /**
     * A single required primaryCta string inside a nullable group, mirroring
     * currentLocationCtaGroup.
     */
    private val primaryCtaGroup: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "primaryCta",
                type = CompiledNotNullType(GraphQLString.type)
            ).build()
        )

    /**
     * Public entry point with 21 top-level fields: 18 objects that each nest a private list above,
     * and 3 strings (formHeadingTitle, formInfoText, legalTitle). Only formHeadingTitle is
     * non-null at this level; every group may be absent as a whole. No field uses an alias or
     * arguments, so each name is used directly as the response key. Renaming a name without
     * renaming the server field would stop it from matching.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "toolbarLogo",
                type = TempoCommonImage.type
            ).selections(toolbarLogo)
            .build(),
            CompiledField.Builder(
                name = "backgroundImage",
                type = TempoCommonImage.type
            ).selections(backgroundImage)
            .build(),
            CompiledField.Builder(
                name = "formHeadingTitle",
                type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "formSubHeadingTitleGroupV2",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsFormSubHeadingTitleGroupV2.type
            ).selections(formSubHeadingTitleGroupV2)
            .build(),
            CompiledField.Builder(
                name = "helpScreenGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsHelpScreenGroup.type
            ).selections(helpScreenGroup)
            .build(),
            CompiledField.Builder(
                name = "formInfoText",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "programSelectGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsProgramSelectGroup.type
            ).selections(programSelectGroup)
            .build(),
            CompiledField.Builder(
                name = "govtAssistProgramSelectGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsGovtAssistProgramSelectGroup.type
            ).selections(govtAssistProgramSelectGroup)
            .build(),
            CompiledField.Builder(
                name = "ebtCardInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsEbtCardInputGroup.type
            ).selections(ebtCardInputGroup)
            .build(),
            CompiledField.Builder(
                name = "firstNameInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsFirstNameInputGroup.type
            ).selections(firstNameInputGroup)
            .build(),
            CompiledField.Builder(
                name = "lastNameInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsLastNameInputGroup.type
            ).selections(lastNameInputGroup)
            .build(),
            CompiledField.Builder(
                name = "dobInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsDobInputGroup.type
            ).selections(dobInputGroup)
            .build(),
            CompiledField.Builder(
                name = "streetAddressInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsStreetAddressInputGroup.type
            ).selections(streetAddressInputGroup)
            .build(),
            CompiledField.Builder(
                name = "cityInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsCityInputGroup.type
            ).selections(cityInputGroup)
            .build(),
            CompiledField.Builder(
                name = "stateSelectGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsStateSelectGroup.type
            ).selections(stateSelectGroup)
            .build(),
            CompiledField.Builder(
                name = "zipCodeInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsZipCodeInputGroup.type
            ).selections(zipCodeInputGroup)
            .build(),
            CompiledField.Builder(
                name = "currentLocationCtaGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsCurrentLocationCtaGroup.type
            ).selections(currentLocationCtaGroup)
            .build(),
            CompiledField.Builder(
                name = "emailInputGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsEmailInputGroup.type
            ).selections(emailInputGroup)
            .build(),
            CompiledField.Builder(
                name = "legalTitle",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "legalLinkGroupV2",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsLegalLinkGroupV2.type
            ).selections(legalLinkGroupV2)
            .build(),
            CompiledField.Builder(
                name = "primaryCtaGroup",
                type = TempoWM_GLASSMobileIAPAssuranceFormConfigsPrimaryCtaGroup.type
            ).selections(primaryCtaGroup)
            .build()
        )
}
