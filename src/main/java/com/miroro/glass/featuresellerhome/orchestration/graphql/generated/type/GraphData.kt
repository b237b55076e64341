/*
 * Apollo ObjectType descriptor for the schema's GraphData type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GraphData {
  companion object {
    val type: ObjectType = ObjectType.Builder("GraphData").build()
  }
}
