/*
 * Apollo ObjectType descriptor for the schema's HomePageGraph type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class HomePageGraph {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomePageGraph").build()
  }
}
