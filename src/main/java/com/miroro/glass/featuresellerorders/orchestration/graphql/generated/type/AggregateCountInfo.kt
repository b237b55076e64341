/*
 * Holds the schema object type named AggregateCountInfo, used by the group-count query's
 * aggregateInfo field.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AggregateCountInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("AggregateCountInfo").build()
  }
}
