package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the GraphQL root type for mutations.
 */
class Mutation {
  companion object {
    val type: ObjectType = b_2.a("Mutation")
  }
}
