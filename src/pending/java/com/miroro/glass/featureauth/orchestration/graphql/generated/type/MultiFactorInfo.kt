package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class MultiFactorInfo {

  companion object {
    /**
     * This name string must stay equal to the type name used elsewhere.
     */
    val type: ObjectType = b_2.a("MultiFactorInfo")
  }
}
