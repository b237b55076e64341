/*
 * Describes the schema's Programs object type by name alone, with no interfaces attached.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

// This file was automatically generated
class Programs {
  companion object {
    val type: ObjectType = ObjectType.Builder("Programs").build()
  }
}
