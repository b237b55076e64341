package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Companion exposes the GraphQL object type named RelyingParty.
 */
class RelyingParty {
  companion object {
    val type: ObjectType = b_2.a("RelyingParty")
  }
}
