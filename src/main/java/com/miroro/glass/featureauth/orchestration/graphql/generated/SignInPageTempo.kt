/*
 * Defines a GraphQL query that fetches the mobile sign-in page content layout for one tenant, with
 * its modules and layouts. Apollo calls serializeVariables to write the four constructor values as
 * variables. It sends OPERATION_DOCUMENT or OPERATION_ID, then decodes the response through
 * adapter() into the nested Data classes. Sign-in settings arrive only through
 * MobileSignInConfigsFragment inside each module's Configs.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInPageTempo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInPageTempo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignInConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SignInPageTempoSelections

/**
 * p13n and tempo are typed Any because the document declares them JSON!; both go to modules.
 * layoutId is wrapped in a one-element list for layouts, and tenant goes to contentLayout.
 */
data class SignInPageTempo(
  val layoutId: String,
  val p13n: Any,
  val tempo: Any,
  val tenant: String
) : Query<SignInPageTempo.Data> {
  /**
   * Returns the fixed hash below; it is not recomputed, so editing OPERATION_DOCUMENT leaves it
   * unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInPageTempo_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SignInPageTempo_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" on the schema's Query type; its selections must match
   * OPERATION_DOCUMENT for the field set to agree with what is parsed.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type)
        .selections(SignInPageTempoSelections.__root)
        .build()
  }

  data class Data(
    val contentLayout: ContentLayout?
  ) : Query.Data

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

  data class Layout(
    val id: String?,
    val layout: Any?
  )

  data class MatchedTrigger(
    val pageType: String,
    val zone: String
  )

  /**
   * The fragment is spread only on TempoWM_GLASSMobileSignInConfigs, so configs of other types
   * carry just __typename.
   */
  data class Configs(
    val __typename: String,
    val mobileSignInConfigsFragment: MobileSignInConfigsFragment?
  )

  companion object {
    const val OPERATION_ID: String =
        "e9e7f3efad36bd6d2b0fc7b12deb7b518e528fd916dcc68396284139901ff705"

    /**
     * The backslashes keep the $ signs literal, so the sent text holds $layoutId and the other
     * variable names rather than Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query SignInPageTempo(\$layoutId: String!, \$p13n: JSON!, \$tempo: JSON!, \$tenant: String!) { contentLayout(channel: \"Mobile\", pageType: \"MobileSignInPage\", tenant: \$tenant) { host modules(p13n: \$p13n, tempo: \$tempo) { matchedTrigger { pageType zone } moduleId name type configs { __typename ...MobileSignInConfigsFragment } } layouts(layout: [\$layoutId]) { id layout } } }  fragment MobileSignInConfigsFragment on TempoWM_GLASSMobileSignInConfigs { signInPageImage: signInHeadingLogo { alt src height width } signInHeadingText signInBodyText loginIdInputFieldGroup { inputFieldLabel inputPlaceholder invalidInputError emptyInputFieldError inputFieldBottomTip maxLengthInputError } consentCheckboxGroup { checkBoxFieldLabel: checkboxLabel isCheckboxEnabled isCheckboxChecked checkBoxHyperLink: checkboxHyperLink { title linkText clickThrough { type value rawValue } } } primaryCtaGroup { primaryCta { title linkText clickThrough { type value rawValue } } primaryCtaTextColor: textColor primaryCtaBackgroundColor: backgroundColor } legalTermsText: hyperlinkGroup { linkAction: hyperLink { title linkText clickThrough { type value rawValue } } } successToastText }"

    const val OPERATION_NAME: String = "SignInPageTempo"
  }
}
