/*
 * Carries the content for a form with the shared ContentData fields plus a school input and an
 * add-school-request button. All properties default to null, so missing entries stay null.
 */
package app.assist

import app.content.ContentData
import app.tempo.TempoAssetsMetaDataConfig

/**
 * Only schoolInputContent and addSchoolRequestContent are outside ContentData; code that holds a
 * ContentData must cast to reach them.
 */
data class StudentContentData(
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

    val schoolInputContent: InputFieldContent? = null,

    val addSchoolRequestContent: Button? = null,
) : ContentData
