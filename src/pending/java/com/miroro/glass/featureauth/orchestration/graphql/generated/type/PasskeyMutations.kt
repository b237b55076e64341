package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class PasskeyMutations {
  companion object {
    /**
     * Holds only the schema type name for the mutation root.
     */
    val type: ObjectType = b_2.a("PasskeyMutations")
  }
}
