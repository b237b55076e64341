package app.content

import app.assist.BaseMetaDataConfig
import app.assist.Button
import app.assist.HelpScreenContents
import app.assist.ImageLabelValueList
import app.assist.InputFieldContent
import app.assist.LegalLinkGroup
import app.assist.Logo
import app.assist.Title
import app.callbacks2.Refreshable
import app.tempo.TempoAssetsMetaDataConfig
import marker2.ContentModule

/**
 * The Tempo content that every cohort (identity assurance) form shows: toolbar logo, headings,
 * help screens, the name/date-of-birth/e-mail fields, the legal links and the primary button.
 * Each cohort's content class adds its own fields on top. It is the content module that the
 * cohort form's content delegate shows and hands to the form's onActionEvent.
 */
interface ContentData : ContentModule, Refreshable {
    val toolbarLogo: Logo?
    val backgroundImage: String?
    val formHeadingTitle: Title?
    val formSubHeadingTitleContents: List<Title>?
    val helpScreenContents: List<HelpScreenContents>?
    val formInfoText: Title?
    val firstNameInputFieldContent: InputFieldContent?
    val lastNameInputFieldContent: InputFieldContent?
    val dobInputFieldContent: InputFieldContent?
    val emailInputFieldContent: InputFieldContent?
    val legalTitle: Title?
    val legalLinkGroup: ImageLabelValueList<LegalLinkGroup>?
    val primaryCtaContent: Button?
    val tempoAnalyticsMetadata: BaseMetaDataConfig?
    val tempoAssetsConfig: TempoAssetsMetaDataConfig?

    /** The module's name as its analytics metadata gives it ("moduleName"); null when not given. */
    fun moduleName(): String? = tempoAnalyticsMetadata?.analyticsData?.get("moduleName")
}
