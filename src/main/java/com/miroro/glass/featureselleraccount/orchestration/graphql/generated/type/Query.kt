/*
 * Describes the schema's Query object type by name alone, with no interfaces attached.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

// This file was automatically generated
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
