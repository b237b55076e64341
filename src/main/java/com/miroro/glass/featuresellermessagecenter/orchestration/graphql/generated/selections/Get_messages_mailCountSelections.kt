/*
 * Describes the get_messages_mailCount response as Apollo compiled selections: two integer
 * counters under a root field that takes no argument.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.CountResponse
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLInt

object Get_messages_mailCountSelections {
  /**
   * unreadCount and totalCount are nullable integers, even though their parent field is non-null.
   */
  private val __get_messages_mailCount = listOf(
    CompiledField.Builder(
      name = "unreadCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * notNull() marks CountResponse as non-null, and it is the only such wrapper in these
   * selections. FieldWithSelections takes no argument, which matches a field that has none.
   */
  val __root: List<CompiledSelection> = FieldWithSelections.build(
    field = CompiledField.Builder(
      name = "get_messages_mailCount",
      type = CountResponse.type.notNull()
    ),
    selections = __get_messages_mailCount
  )
}
