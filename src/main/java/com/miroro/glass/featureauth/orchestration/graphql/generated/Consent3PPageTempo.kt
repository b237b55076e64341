/*
 * Defines a GraphQL query that fetches the mobile consent page's content layout for one tenant.
 * The four constructor properties are the query variables; serializeVariables writes them to JSON,
 * and adapter() parses the response into the nested Data, ContentLayout, Module and Layout
 * classes. rootField() gives the selection tree under the schema's Query type, and id(),
 * document() and name() return the companion constants that identify and describe the operation.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.Consent3PPageTempo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.Consent3PPageTempo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileConsent3PConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.Consent3PPageTempoSelections

/**
 * p13n and tempo are typed Any because the document declares them as JSON!, so their values are
 * written through the passed CustomScalarAdapters rather than as fixed Kotlin types.
 */
data class Consent3PPageTempo(
  val layoutId: String,
  val p13n: Any,
  val tempo: Any,
  val tenant: String,
) : Query<Consent3PPageTempo.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter reads the properties of this instance, so a copy with different
    // variables serializes differently while document() stays the same.
    Consent3PPageTempo_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Consent3PPageTempo_ResponseAdapter.Data.obj()

  /**
   * The selections here must match OPERATION_DOCUMENT; if the two diverge, the response shape and
   * the selection tree no longer agree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type =
          com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type)
          .selections(selections = Consent3PPageTempoSelections.__root)
          .build()

  data class Data(
    val contentLayout: ContentLayout?,
  ) : Query.Data

  data class ContentLayout(
    val host: String?,
    val modules: List<Module?>?,
    val layouts: List<Layout?>?,
  )

  /**
   * Non-null fields here are required by the document's schema; only the lists and their elements
   * are nullable.
   */
  data class Module(
    val matchedTrigger: MatchedTrigger,
    val moduleId: String,
    val name: String,
    val type: String,
    val configs: Configs,
  )

  data class MatchedTrigger(
    val pageType: String,
    val zone: String,
  )

  /**
   * __typename lets the response adapter decide whether the fragment applies; the fragment is null
   * when the type is not TempoWM_GLASSMobileConsent3PConfigs.
   */
  data class Configs(
    val __typename: String,
    val mobileConsent3PConfigsFragment: MobileConsent3PConfigsFragment?,
  )

  data class Layout(
    val id: String?,
    val layout: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ef5920cf42452200ea4d5ed562cc80acd59a93e157b134b438ef8273af4cc046"

    /**
     * ${'$'} produces a literal dollar sign for the variable names. channel and pageType are fixed
     * literals, and layoutId is wrapped in a one-element list for layouts. The fragment definition
     * is appended after the query.
     */
    val OPERATION_DOCUMENT: String =
        "query Consent3PPageTempo(${'$'}layoutId: String!, ${'$'}p13n: JSON!, ${'$'}tempo: JSON!, ${'$'}tenant: String!) { contentLayout(channel: \"Mobile\", pageType: \"MobileConsentPage\", tenant: ${'$'}tenant) { host modules(p13n: ${'$'}p13n, tempo: ${'$'}tempo) { matchedTrigger { pageType zone } moduleId name type configs { __typename ...MobileConsent3PConfigsFragment } } layouts(layout: [${'$'}layoutId]) { id layout } } }  fragment MobileConsent3PConfigsFragment on TempoWM_GLASSMobileConsent3PConfigs { signInPageImage: image { alt src height width } signInHeadingText signInBodyText emailAddressLabel { linkText: emailAddressLabel linkAction: changeEmailLinkButton { title linkText clickThrough { tag type rawValue } } } consentCheckboxV2 { checkBoxFieldLabel: checkboxLabel isCheckboxEnabled checkBoxHyperLink: hyperLink { title linkText clickThrough { type value rawValue } } } primaryCtaGroup { primaryCtaTextColor: textColor primaryCtaBackgroundColor: backgroundColor } legalTermsText: hyperlinkGroup { linkAction: hyperLink { title linkText clickThrough { type value rawValue } } } }"

    /**
     * Matches the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Consent3PPageTempo"
  }
}
