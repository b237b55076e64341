/*
 * Builds the compiled selection tree for a contentLayout query whose channel and pageType
 * arguments are fixed literals, while tenant, p13n, tempo and layoutId come from operation
 * variables. Under it sit the layout host, a list of modules and a list of layouts. Each module's
 * configs object carries fields from MobileConsent3PConfigsFragmentSelections, and those apply
 * only when its type name matches the fragment's type condition. Apollo's runtime pairs this tree
 * with the variables to store and read the response in its normalized cache.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MobileConsent3PConfigsFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ContentLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.JSON
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonTrigger
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoLayout
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModule
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoModuleConfigs

object Consent3PPageTempoSelections {
  private val __matchedTrigger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageType", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "zone", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * __typename is selected because the fragment's selections apply only when the returned object's
   * __typename is in possibleTypes. Any other config type comes back with just __typename and no
   * fragment fields.
   */
  private val __configs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileConsent3PConfigs", 
      possibleTypes = listOf("TempoWM_GLASSMobileConsent3PConfigs")
    )
    .selections(
      MobileConsent3PConfigsFragmentSelections.__root
    )
    .build()
  )

  /**
   * All five module fields are non-null. matchedTrigger nests pageType and zone, and configs nests
   * the type-conditioned fragment.
   */
  private val __modules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "matchedTrigger", 
      type = TempoCommonTrigger.type.notNull()
    )
    .selections(
      __matchedTrigger
    )
    .build(),
    CompiledField.Builder(
      name = "moduleId", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "configs", 
      type = TempoModuleConfigs.type.notNull()
    )
    .selections(
      __configs
    )
    .build()
  )

  /**
   * Both fields are nullable. layout is a JSON scalar, so its inner structure is not described by
   * any selection here.
   */
  private val __layouts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "layout", 
      type = JSON.type
    )
    .build()
  )

  /**
   * modules and layouts use list() without notNull, so either list and any of its entries may be
   * null. The p13n and tempo variables take part in the modules field's arguments, and the layout
   * argument wraps layoutId in a one-element list, e.g. layoutId "a" is sent as ["a"].
   */
  private val __contentLayout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "host", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "modules", 
      type = TempoModule.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "p13n", 
        value = CompiledVariable("p13n")
      ).build(),
      CompiledArgument.Builder(
        name = "tempo", 
        value = CompiledVariable("tempo")
      ).build()
    ))
    .selections(
      __modules
    )
    .build(),
    CompiledField.Builder(
      name = "layouts", 
      type = TempoLayout.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "layout", 
        value = listOf(CompiledVariable("layoutId"))
      ).build()
    ))
    .selections(
      __layouts
    )
    .build()
  )

  /**
   * channel "Mobile" and pageType "MobileConsentPage" are literals in the selection, so only the
   * tenant variable varies between requests; all three arguments make up this root field's cache
   * key.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "contentLayout", 
    type = ContentLayout.type
  ).arguments(listOf(
    CompiledArgument.Builder(
      name = "channel", 
      value = "Mobile"
    ).build(),
    CompiledArgument.Builder(
      name = "pageType", 
      value = "MobileConsentPage"
    ).build(),
    CompiledArgument.Builder(
      name = "tenant", 
      value = CompiledVariable("tenant")
    ).build()
  )).selections(
    __contentLayout
  ).build().let { listOf(it) }
}
