/*
 * Apollo ObjectType descriptor for the schema's CardTiles type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CardTiles {
  companion object {
    val type: ObjectType = ObjectType.Builder("CardTiles").build()
  }
}
