/*
 * Describes the partner-attributes query as a tree of CompiledField lists. The root field
 * get_partnerAttributes is of type Programs, its programs field holds a list of Program, and each
 * Program has programName and status. Child lists are attached to their parent with selections().
 * Kotlin initializes object properties from top to bottom, so each list must be declared before
 * the one that uses it.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Program
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Programs

internal object GetPartnerAttributesSelections {
  /**
   * Leaf fields of each Program. With no notNull(), both are nullable strings.
   */
  private val __programs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "programName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * list() without notNull() makes both the programs field and each of its elements nullable.
   */
  private val __get_partnerAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "programs",
      type = Program.type.list()
    )
    .selections(__programs)
    .build()
  )

  /**
   * The only public member. It must stay below the private lists, or it would read them before
   * they are set.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_partnerAttributes",
      type = Programs.type
    )
    .selections(__get_partnerAttributes)
    .build()
  )
}
