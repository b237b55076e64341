/*
 * Declares UnifiedBadgeGroupMemberInterface as an Apollo InterfaceType, whereas its V2 counterpart
 * is an ObjectType.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

class UnifiedBadgeGroupMemberInterface {
	companion object {
		val type = InterfaceType.Builder("UnifiedBadgeGroupMemberInterface").
						 build()
	}
}
