/*
 * Apollo ObjectType descriptor for the schema's Widget type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Widget {
  companion object {
    val type: ObjectType = ObjectType.Builder("Widget").build()
  }
}
