/*
 * Describes the fields of the carriers query. The root field `get_orders_carriers` takes no
 * arguments and returns a list of carriers, each with a `name` and a `code` string. The two
 * private lists nest under the public `__root` in declaration order.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Carrier
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CarriersResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLString

/**
 * As in the other selection objects, `__carriers` must stay above `__get_orders_carriers`, which
 * embeds it, because object properties initialize in textual order.
 */
public object Get_orders_carriersSelections {
  private val __carriers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build()
  )

  private val __get_orders_carriers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "carriers",
      type = Carrier.type.list()
    ).selections(__carriers).build()
  )

  /**
   * Entry point without `arguments()`: unlike the order queries, this root field is requested with
   * no variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_orders_carriers",
      type = CarriersResponse.type
    ).selections(__get_orders_carriers).build()
  )
}
