/*
 * Apollo ObjectType descriptor for the schema's SalesPayload type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SalesPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SalesPayload").build()
  }
}
