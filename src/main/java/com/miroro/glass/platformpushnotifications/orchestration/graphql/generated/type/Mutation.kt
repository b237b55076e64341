/*
 * Declares the root GraphQL Mutation object type by name, with no interfaces attached.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
