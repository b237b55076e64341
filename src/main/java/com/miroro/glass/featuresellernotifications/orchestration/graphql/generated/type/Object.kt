/*
 * Maps the schema's Object scalar onto kotlin.Any, so its values carry no more specific Kotlin
 * type.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * An arbitrary data value.
 */
class Object {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Object",
      className = "kotlin.Any"
    )
  }
}
