/*
 * Describes, as a tree of Apollo compiled selections, the shape of a content-layout response for
 * the mobile IAP assurance page. Leaf lists are built first and nested into their parents up to
 * __root, the only public member. Kotlin initialises object properties top to bottom, so each
 * child list must stay above the list that uses it, or the parent would capture null. The
 * operation using __root must supply the variables tenant, p13n, tempo and layoutId.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.IapAssuranceAssistFormConfigsFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.IapAssuranceStudentFormConfigsFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ContentLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.JSON
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonTrigger
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModule
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModuleConfigs
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object IapAssurancePageTempoSelections {
  private val __matchedTrigger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "zone",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename comes first so that a configs value of any TempoModuleConfigs type can be matched
   * against the two inline fragments. A type that matches neither fragment carries only
   * __typename. Each fragment reuses a shared fragment selection list instead of repeating its
   * fields.
   */
  private val __configs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileIAPAssuranceFormConfigs",
      possibleTypes = listOf("TempoWM_GLASSMobileIAPAssuranceFormConfigs")
    ).selections(
      selections = IapAssuranceAssistFormConfigsFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileIAPAssuranceStudentFormConfigs",
      possibleTypes = listOf("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigs")
    ).selections(
      selections = IapAssuranceStudentFormConfigsFragmentSelections.__root
    ).build()
  )

  /**
   * All five module fields are non-null. Under GraphQL null rules, a missing value therefore nulls
   * the enclosing item, and TempoModule.type.list() leaves that item nullable.
   */
  private val __modules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "matchedTrigger",
      type = TempoCommonTrigger.type.notNull()
    ).selections(
      selections = __matchedTrigger
    ).build(),
    CompiledField.Builder(
      name = "moduleId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "configs",
      type = TempoModuleConfigs.type.notNull()
    ).selections(
      selections = __configs
    ).build()
  )

  /**
   * The layout field is typed JSON, so it is taken as one opaque value with no nested selections.
   */
  private val __layouts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "layout",
      type = JSON.type
    ).build()
  )

  /**
   * The layouts argument wraps the single layoutId variable in a list literal, so layoutId "a" is
   * sent as layout: ["a"].
   */
  private val __contentLayout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "host",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "modules",
      type = TempoModule.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder("p13n",
            CompiledVariable("p13n")).build(),
        CompiledArgument.Builder("tempo",
            CompiledVariable("tempo")).build()
      )
    ).selections(
      selections = __modules
    ).build(),
    CompiledField.Builder(
      name = "layouts",
      type = TempoLayout.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder("layout", listOf(
              CompiledVariable("layoutId"))).build()
      )
    ).selections(
      selections = __layouts
    ).build()
  )

  /**
   * channel and pageType are fixed literals, so only tenant varies per call. contentLayout is
   * nullable, so a null value leaves nothing below it to read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentLayout",
      type = ContentLayout.type
    ).arguments(
      listOf(
        CompiledArgument.Builder("channel", "Mobile").build(),
        CompiledArgument.Builder("pageType", "IAPAssurancePage").build(),
        CompiledArgument.Builder("tenant",
            CompiledVariable("tenant")).build()
      )
    ).selections(
      selections = __contentLayout
    ).build()
  )
}
