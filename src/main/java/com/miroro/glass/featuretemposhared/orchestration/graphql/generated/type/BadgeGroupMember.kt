/*
 * Describes the GraphQL object type BadgeGroupMember and declares that it implements
 * UnifiedBadgeGroupMemberInterface by referencing that interface's type descriptor.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class BadgeGroupMember {
  companion object {
    val type = ObjectType.Builder("BadgeGroupMember")
        .interfaces(listOf(UnifiedBadgeGroupMemberInterface.type))
        .build()
  }
}
