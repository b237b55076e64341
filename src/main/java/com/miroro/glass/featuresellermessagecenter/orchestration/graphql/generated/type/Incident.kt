/*
 * Declares the schema object type Incident, with no interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Incident {
  companion object {
    val type: ObjectType = ObjectType.Builder("Incident").build()
  }
}
