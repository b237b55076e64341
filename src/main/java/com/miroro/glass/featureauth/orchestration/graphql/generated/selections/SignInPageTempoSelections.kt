/*
 * Describes, as Apollo compiled selections, the field tree of a query that asks contentLayout for
 * the mobile sign-in page and reads its host, modules and layouts. The private lists are leaf and
 * middle levels, and each parent list nests its children by reference. __root at the bottom is the
 * only public entry point and holds the whole tree. Kotlin initialises object properties top to
 * bottom, so each child list must stay declared above the list that uses it, or the parent would
 * capture a null child. The variables tenant, p13n, tempo and layoutId supply argument values,
 * while channel and pageType are fixed literals.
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

object SignInPageTempoSelections {
  /**
   * Both trigger fields are declared as non-null strings, and the list is nested under each
   * module's matchedTrigger.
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
   * __typename is selected beside the fragment so the concrete config type is known. The fields
   * from MobileSignInConfigsFragmentSelections apply only when that name is
   * TempoWM_GLASSMobileSignInConfigs. Any other config type contributes just __typename.
   */
  private val __configs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileSignInConfigs",
      possibleTypes = listOf("TempoWM_GLASSMobileSignInConfigs")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MobileSignInConfigsFragmentSelections.__root)
        .build()
  )

  /**
   * Every field here is non-null. matchedTrigger and configs nest the two lists above, and
   * moduleId, name and type are plain strings.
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
   * Both fields are nullable. layout is typed as the JSON scalar, so it carries no nested
   * selection list.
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
   * modules passes the variables p13n and tempo under the same argument names. layouts wraps the
   * single layoutId variable in a one-element list, so the layout argument is always sent as a
   * list.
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
   * The literal arguments pin this tree to channel Mobile and pageType MobileSignInPage; only
   * tenant varies, through its variable. contentLayout itself is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentLayout",
      type = ContentLayout.type
    ).arguments(
        listOf(
 CompiledArgument.Builder("channel", "Mobile").build(),
        CompiledArgument.Builder("pageType", "MobileSignInPage").build(),
        CompiledArgument.Builder("tenant", CompiledVariable("tenant")).build()
)).selections(
        __contentLayout).build()
  )
}
