/*
 * Describes the send-email mutation as one non-null Boolean field, update_orders_sendEmail, whose
 * emailInput argument is bound to the params variable.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLBoolean
import com.apollographql.apollo3.api.notNull

object Update_orders_sendEmailSelections {
  /**
   * Built with the plain builder chain because the scalar field has no sub-selections; notNull
   * marks the result as non-nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "update_orders_sendEmail",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
    CompiledArgument.Builder("emailInput", CompiledVariable("params")).build(),
))
      .build()
  )
}
