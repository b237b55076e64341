package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnRefundDTO

/**
 * Selection tree for the "return_refund" mutation field; only the resulting status is read back.
 */
object Return_refundSelections {
  /**
   * Only "status" is selected, so any other field of the refund result is never returned to the
   * client.
   */
  private val returnRefundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  // Root field, taking the operation variable "params" as its "refundRequestParams" argument
  public val __root: List<CompiledSelection> =
      FieldWithArguments.build(
        CompiledArgument.Builder(
          name = "refundRequestParams",
          value = CompiledVariable("params")
        ),
        CompiledField.Builder(
          name = "return_refund",
          type = ReturnRefundDTO.type
        ),
        returnRefundSelections
      )
}
