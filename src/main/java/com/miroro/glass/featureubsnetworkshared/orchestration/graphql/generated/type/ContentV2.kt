/*
 * Gives the ContentV2 object type an Apollo descriptor, used as the element type of a member's
 * content list.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ContentV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentV2").build()
  }
}
