/*
 * Describes, as Apollo compiled selections, a contentLayout query for the mobile sign-up page,
 * selecting host, modules and layouts. Nested private lists feed the public __root, which is the
 * whole tree. Properties initialise top to bottom, so every child list must be declared before the
 * parent that references it. tenant, p13n, tempo and layoutId come from variables, while channel
 * and pageType are literals.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ContentLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.JSON
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonTrigger
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModule
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModuleConfigs

object SignUpPageTempoSelections {
  /**
   * pageType and zone are both non-null strings, nested under each module's matchedTrigger.
   */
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
   * __typename lets the fragment decide its match. MobileSignUpConfigsFragmentSelections applies
   * only for the type TempoWM_GLASSMobileSignUpConfigs, and other config types return only
   * __typename.
   */
  private val __configs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileSignUpConfigs",
      possibleTypes = listOf("TempoWM_GLASSMobileSignUpConfigs")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MobileSignUpConfigsFragmentSelections.__root)
        .build()
  )

  /**
   * All five fields are non-null. matchedTrigger and configs descend into the lists above.
   */
  private val __modules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "matchedTrigger",
      type = TempoCommonTrigger.type.notNull()
    ).selections(
        __matchedTrigger).build(),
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
        __configs).build()
  )

  /**
   * Both fields are nullable, and layout is a JSON scalar with no sub-selection.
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
   * The modules arguments p13n and tempo map to variables of the same name. The layout argument is
   * a one-element list holding the layoutId variable.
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
 CompiledArgument.Builder("p13n", CompiledVariable("p13n")).build(),
        CompiledArgument.Builder("tempo", CompiledVariable("tempo")).build()
)).selections(
        __modules).build(),
    CompiledField.Builder(
      name = "layouts",
      type = TempoLayout.type.list()
    ).arguments(
        listOf(
 CompiledArgument.Builder("layout", listOf(CompiledVariable("layoutId"))).build()
)).selections(
        __layouts).build()
  )

  /**
   * The literal values Mobile and MobileSignUpPage fix which page is fetched; tenant is the only
   * variable at this level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentLayout",
      type = ContentLayout.type
    ).arguments(
        listOf(
 CompiledArgument.Builder("channel", "Mobile").build(),
        CompiledArgument.Builder("pageType", "MobileSignUpPage").build(),
        CompiledArgument.Builder("tenant", CompiledVariable("tenant")).build()
)).selections(
        __contentLayout).build()
  )
}
