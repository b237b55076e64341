package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class POLine {
  companion object {
    /**
     * The name string must match "POLine", including its capitalisation.
     */
    val type: ObjectType = b_2.a("POLine")
  }
}
