/*
 * Declares UnifiedBadgeGroupMemberInterfaceV2 as a plain Apollo ObjectType, not an interface like
 * the unversioned type.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadgeGroupMemberInterfaceV2 {
	companion object {
		val type: ObjectType = ObjectType.Builder("UnifiedBadgeGroupMemberInterfaceV2").build()
	}
}
