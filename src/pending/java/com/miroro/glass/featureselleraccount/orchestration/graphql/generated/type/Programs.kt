package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

// This file was automatically generated
class Programs {
  companion object {
    /**
     * Type name must match the schema's Programs object name for field resolution.
     */
    val type: ObjectType = b_2.a("Programs")
  }
}
