/*
 * Declares the schema object type IncidentMeta, built without interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IncidentMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("IncidentMeta").build()
  }
}
