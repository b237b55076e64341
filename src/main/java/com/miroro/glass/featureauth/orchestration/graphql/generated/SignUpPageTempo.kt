/*
 * Defines an Apollo GraphQL query that loads the mobile sign-up page's content layout for one
 * tenant, with layoutId, p13n and tempo as variables. Apollo gets the operation id, document text
 * and name from the companion object through the Query methods. It writes the four constructor
 * values with the variables adapter and parses the reply with the response adapter into the nested
 * Data, ContentLayout, Module and Layout classes. Each module's configs carry a __typename beside
 * the fragment object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignUpPageTempo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignUpPageTempo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MobileSignUpConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SignUpPageTempoSelections

/**
 * p13n and tempo are typed Any because the document declares them as the JSON custom scalar, which
 * has no dedicated Kotlin type here.
 */
data class SignUpPageTempo(
  val layoutId: String,
  val p13n: Any,
  val tempo: Any,
  val tenant: String,
) : Query<SignUpPageTempo.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes the constructor values under the variable names the
    // document declares.
    SignUpPageTempo_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so Apollo can read the nested response object with
   * it.
   */
  override fun adapter(): Adapter<Data> = SignUpPageTempo_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as the schema Query type with the generated root selections,
   * matching the shape the document requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name="data",
      type=com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type)
      .selections(SignUpPageTempoSelections.__root)
      .build()

  /**
   * contentLayout is nullable, so callers must handle a reply with no layout.
   */
  data class Data(
    val contentLayout: ContentLayout?,
  ) : Query.Data

  /**
   * Both lists and their elements are nullable, so readers check each level for null.
   */
  data class ContentLayout(
    val host: String?,
    val modules: List<Module?>?,
    val layouts: List<Layout?>?,
  )

  data class Module(
    val matchedTrigger: MatchedTrigger,
    val moduleId: String,
    val name: String,
    val type: String,
    val configs: Configs,
  )

  data class Layout(
    val id: String?,
    val layout: Any?,
  )

  data class MatchedTrigger(
    val pageType: String,
    val zone: String,
  )

  /**
   * The fragment property is nullable because the document spreads it only on one concrete configs
   * type.
   */
  data class Configs(
    val __typename: String,
    val mobileSignUpConfigsFragment: MobileSignUpConfigsFragment?,
  )

  companion object {
    const val OPERATION_ID: String =
        "dfca8d0538f9802ba1a014ec6d73e15c7e9f88111a4258e6e84b2bdf952082c5"

    /**
     * A getter returns the whole text on each read. The ${'$'} sequences put literal dollar signs
     * for GraphQL variables into the Kotlin string. Channel and page type are fixed literals, and
     * aliases such as nudgeIcon rename server fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SignUpPageTempo(${'$'}layoutId: String!, ${'$'}p13n: JSON!, ${'$'}tempo: JSON!, ${'$'}tenant: String!) { contentLayout(channel: \"Mobile\", pageType: \"MobileSignUpPage\", tenant: ${'$'}tenant) { host modules(p13n: ${'$'}p13n, tempo: ${'$'}tempo) { matchedTrigger { pageType zone } moduleId name type configs { __typename ...MobileSignUpConfigsFragment } } layouts(layout: [${'$'}layoutId]) { id layout } } }  fragment MobileSignUpConfigsFragment on TempoWM_GLASSMobileSignUpConfigs { signUpHeadingLogo { alt src height width } signUpHeadingText twoStepRegistrationGroup { twoStepRegistrationTitle twoStepRegistrationSubTitle twoStepRegistrationTitleTextColor twoStepRegistrationSubTitleTextColor } alreadyHaveAccountNudgeGroup { nudgeIcon: startIcon { alt src height width } nudgeLinkText: hyperLinkText { title linkText clickThrough { type value rawValue } } nudgeBackgroundColor: backgroundColor } loginIdentifierHeadingGroup { emailAddressTitle phoneNumberTitle changeLinkButton { title linkText clickThrough { type value rawValue } } } requiredFieldTitleText inputFieldsGroup { inputFieldType inputFieldLabel inputPlaceholder invalidInputError emptyInputFieldError inputFieldBottomTip maxLengthInputError isMandatoryOrRequired } phoneAndEmailFieldInfoGroup { emailFieldVisible emailFieldEditingEnabled phoneFieldVisible phoneFieldEditingEnabled } passwordFieldInfoGroup { passwordRequirementTitle passwordRequirementCriteriaNotMet passwordRequirementAllMet } passwordRequirementGroup { requirement requirementMet requirementRegex } marketingCheckboxGroup { checkBoxFieldLabel: checkboxLabel isCheckboxEnabled isCheckboxChecked checkBoxHyperLink: checkboxHyperLink { title linkText clickThrough { type value rawValue } } } legalLinkGroup { linkAction: hyperLink { title linkText clickThrough { type value rawValue } } } primaryCtaGroup { primaryCta { title linkText clickThrough { type value rawValue } } primaryCtaTextColor: textColor primaryCtaBackgroundColor: backgroundColor } successToastText }"

    /**
     * Must match the operation name declared in the document text.
     */
    const val OPERATION_NAME: String = "SignUpPageTempo"
  }
}
