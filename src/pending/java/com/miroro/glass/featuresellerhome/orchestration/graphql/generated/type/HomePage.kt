package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class HomePage {
  companion object {
    /**
     * Schema object type "HomePage". The name string must match the schema exactly.
     */
    val type: ObjectType = b_2.a("HomePage")
  }
}
