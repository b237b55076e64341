/*
 * Declares the Apollo ObjectType named UnifiedBadgeGroupV2, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadgeGroupV2 {
	companion object {
		val type: ObjectType = ObjectType.Builder("UnifiedBadgeGroupV2").build()
	}
}
