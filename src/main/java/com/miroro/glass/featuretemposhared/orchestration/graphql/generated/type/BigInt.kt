/*
 * Declares the BigInt custom GraphQL scalar and records its Kotlin-side type as kotlin.Any rather
 * than a specific class.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * BigInt custom scalar
 */
class BigInt {
  companion object {
    val type = CustomScalarType("BigInt", "kotlin.Any")
  }
}
