/*
 * Exposes, through a companion value built once, the GraphQL object type named
 * SubmitPersonalInfoErrorFields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SubmitPersonalInfoErrorFields {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubmitPersonalInfoErrorFields").build()
  }
}
