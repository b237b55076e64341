package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class UnifiedBadgeGroupMemberInterfaceV2 {
	companion object {
		/**
		 * Declared here as an object type, not an interface, despite its name.
		 */
		val type: ObjectType = b_2.a("UnifiedBadgeGroupMemberInterfaceV2")
	}
}
