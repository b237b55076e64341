/*
 * Defines an Apollo Kotlin GraphQL query that fetches a mobile content layout for the IAP
 * assurance page, along with its personalised modules and the requested layout. The four
 * constructor values are written as operation variables by the generated variables adapter. The
 * JSON response is read back through the response adapter into the nested Data, ContentLayout,
 * Module, Configs and Layout classes. The companion constants hold the operation's identity, and
 * id(), document() and name() return them.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.IapAssurancePageTempo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.IapAssurancePageTempo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.IapAssurancePageTempoSelections

/**
 * Each property maps to one variable of the same name in OPERATION_DOCUMENT; p13n and tempo are
 * typed Any because the document declares them as the JSON scalar, and layoutId is wrapped in a
 * one-element list for the layouts argument.
 */
data class IapAssurancePageTempo(
  val layoutId: String,
  val p13n: Any,
  val tempo: Any,
  val tenant: String
) : Query<IapAssurancePageTempo.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // customScalarAdapters is passed through so the adapter can encode the JSON-typed p13n and
    // tempo values.
    IapAssurancePageTempo_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so that Data is read as a nested JSON object.
   */
  override fun adapter(): Adapter<Data> = IapAssurancePageTempo_ResponseAdapter.Data.obj()

  /**
   * The fully qualified Query here is the generated schema type for the root, not the Apollo Query
   * interface this class implements; the name is written out in full because the two would
   * otherwise clash.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  )
      .selections(IapAssurancePageTempoSelections.__root)
      .build()

  /**
   * contentLayout is nullable, so a response whose contentLayout is null still yields a Data.
   */
  data class Data(
    val contentLayout: ContentLayout?
  ) : Query.Data

  /**
   * Both lists and their elements are nullable, so callers must handle null at each level, for
   * example modules = [null, module].
   */
  data class ContentLayout(
    val host: String?,
    val modules: List<Module?>?,
    val layouts: List<Layout?>?
  )

  data class Module(
    val matchedTrigger: MatchedTrigger,
    val moduleId: String,
    val name: String,
    val type: String,
    val configs: Configs
  )

  /**
   * layout holds the raw value of the layout field as Any? with no typed structure, while id
   * identifies which requested layout it is.
   */
  data class Layout(
    val id: String?,
    val layout: Any?
  )

  /**
   * __typename is always present and records the concrete configs type; each fragment field
   * corresponds to a fragment spread whose type condition is a different configs type in the
   * document.
   */
  data class Configs(
    val __typename: String,
    val iapAssuranceAssistFormConfigsFragment: IapAssuranceAssistFormConfigsFragment?,
    val iapAssuranceStudentFormConfigsFragment: IapAssuranceStudentFormConfigsFragment?
  )

  data class MatchedTrigger(
    val pageType: String,
    val zone: String
  )

  companion object {
    /**
     * This is a fixed string returned by id(), so it is not recomputed when OPERATION_DOCUMENT is
     * edited.
     */
    const val OPERATION_ID: String =
        "afbfdb2647b481598307ccc31cd8766da4f588b42901734cd323458c37692b31"

    /**
     * ${'$'} produces a literal dollar sign inside a Kotlin string template, so ${'$'}tenant
     * becomes the GraphQL variable $tenant. The channel "Mobile" and the pageType
     * "IAPAssurancePage" are fixed in the text rather than passed as variables.
     */
    val OPERATION_DOCUMENT: String =
        "query IapAssurancePageTempo(${'$'}layoutId: String!, ${'$'}p13n: JSON!, ${'$'}tempo: JSON!, ${'$'}tenant: String!) { contentLayout(channel: \"Mobile\", pageType: \"IAPAssurancePage\", tenant: ${'$'}tenant) { host modules(p13n: ${'$'}p13n, tempo: ${'$'}tempo) { matchedTrigger { pageType zone } moduleId name type configs { __typename ...IapAssuranceAssistFormConfigsFragment ...IapAssuranceStudentFormConfigsFragment } } layouts(layout: [${'$'}layoutId]) { id layout } } }  fragment IapAssuranceAssistFormConfigsFragment on TempoWM_GLASSMobileIAPAssuranceFormConfigs { toolbarLogo { alt src height width } backgroundImage { alt src height width } formHeadingTitle formSubHeadingTitleGroupV2 { linkText linkAction { clickThrough { type value rawValue } title linkText } } helpScreenGroup { helpScreenLogo { alt src height width } helpScreenHeadingTitle helpScreenDescription helpScreenPrimaryCtaV2 { clickThrough { type value rawValue } title linkText } } formInfoText programSelectGroup { selectFieldLabel selectPlaceholder emptySelectFieldError } govtAssistProgramSelectGroup { selectFieldLabel selectPlaceholder emptySelectFieldError } ebtCardInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError } firstNameInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } lastNameInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } dobInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError inputFieldBottomTip } streetAddressInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError inputFieldBottomTip } cityInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } stateSelectGroup { selectFieldLabel selectPlaceholder emptySelectFieldError } zipCodeInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError } currentLocationCtaGroup { currentLocationCta } emailInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError } legalTitle legalLinkGroupV2 { linkGroup1 { linkText linkAction { clickThrough { type value rawValue } title linkText } } linkGroup2 { linkText linkAction { clickThrough { type value rawValue } title linkText } } } primaryCtaGroup { primaryCta } }  fragment IapAssuranceStudentFormConfigsFragment on TempoWM_GLASSMobileIAPAssuranceStudentFormConfigs { toolbarLogo { alt src height width } backgroundImage { alt src height width } formHeadingTitle formSubHeadingTitleGroupV2 { linkText linkAction { clickThrough { type value rawValue } title linkText } } helpScreenGroup { helpScreenLogo { alt src height width } helpScreenHeadingTitle helpScreenDescription helpScreenPrimaryCtaV2 { clickThrough { type value rawValue } title linkText } } formInfoText schoolInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } addSchoolCtaGroup { primaryCta primaryCtaAction { clickThrough { type value rawValue } title linkText } primaryCtaBottomTip primaryCtaTextColor } firstNameInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } lastNameInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError maxLengthInputError } dobInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError inputFieldBottomTip } emailInputGroup { inputFieldLabel inputPlaceholder emptyInputFieldError invalidInputError inputFieldBottomTip } legalTitle legalLinkGroupV2 { linkGroup1 { linkText linkAction { clickThrough { type value rawValue } title linkText } } linkGroup2 { linkText linkAction { clickThrough { type value rawValue } title linkText } } } primaryCtaGroup { primaryCta } }"

    /**
     * The name must match the operation name in the query line of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "IapAssurancePageTempo"
  }
}
