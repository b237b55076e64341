/*
 * Apollo ObjectType descriptor for the schema's Value type, built from its name alone.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Value {
  companion object {
    val type: ObjectType = ObjectType.Builder("Value").build()
  }
}
