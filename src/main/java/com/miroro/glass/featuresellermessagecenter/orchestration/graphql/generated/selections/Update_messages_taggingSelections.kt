/*
 * Describes the selection set for the update_messages_tagging mutation field: one root field whose
 * nested selection asks only for a status string.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.StatusResponse

public object Update_messages_taggingSelections {

  /**
   * This must be declared before __root, because Kotlin initialises object properties in textual
   * order and __root reads this list while it is built.
   */
  private val __update_messages_tagging: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status", type = GraphQLString.type
    ).build()
  )

  /**
   * The argument name "input" must match the server schema. The variable name "payload" must match
   * the variable declared by the operation that uses these selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "update_messages_tagging", type = StatusResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", value = CompiledVariable("payload")
      ).build()
    ))
    .selections(__update_messages_tagging)
    .build()
  )
}
