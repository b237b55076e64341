/*
 * Carries the content for a form with the shared ContentData fields plus its own fields for
 * program selects, an EBT card, address parts and location buttons. Every property is nullable and
 * defaults to null, so an instance can be built with only the fields that are present.
 */
package app.assist

import app.content.ContentData
import app.tempo.TempoAssetsMetaDataConfig

/**
 * The last eight properties are not in ContentData, so code that holds this object as a
 * ContentData must cast it to reach them.
 */
data class AssistContentData(
    override val toolbarLogo: Logo? = null,

    override val backgroundImage: String? = null,

    override val formHeadingTitle: Title? = null,

    override val formSubHeadingTitleContents: List<Title>? = null,

    override val helpScreenContents: List<HelpScreenContents>? = null,

    override val formInfoText: Title? = null,

    override val firstNameInputFieldContent: InputFieldContent? = null,

    override val lastNameInputFieldContent: InputFieldContent? = null,

    override val dobInputFieldContent: InputFieldContent? = null,

    override val emailInputFieldContent: InputFieldContent? = null,

    override val legalTitle: Title? = null,

    override val legalLinkGroup: ImageLabelValueList<LegalLinkGroup>? = null,

    override val primaryCtaContent: Button? = null,

    override val tempoAnalyticsMetadata: BaseMetaDataConfig? = null,

    override val tempoAssetsConfig: TempoAssetsMetaDataConfig? = null,

    val programSelectFieldContent: InputFieldContent? = null,

    val govtAssistProgramSelectFieldContent: InputFieldContent? = null,

    val ebtCardInputFieldContent: InputFieldContent? = null,

    val streetAddressInputFieldContent: InputFieldContent? = null,

    val cityInputFieldContent: InputFieldContent? = null,

    val stateSelectFieldContent: InputFieldContent? = null,

    val zipCodeInputFieldContent: InputFieldContent? = null,

    val currentLocationCtaContents: List<Button>? = null,
) : ContentData
