package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Schema object type holding aggregate counts; referenced only through its type.
 */
class AggregateCountInfo {
  companion object {
    val type: ObjectType = b_2.a("AggregateCountInfo")
  }
}
