package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `JSON` custom scalar, mapped to `kotlin.Any`.
 */
class JSON {
  companion object {
    /**
     * The className says JSON values arrive as kotlin.Any, so callers must check the shape
     * before use.
     */
    val type: CustomScalarType = CustomScalarType(name = "JSON", className =
        "kotlin.Any")
  }
}
