/*
 * Declares the Apollo ObjectType named UnifiedBadgeGroup, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadgeGroup {
	companion object {
		val type: ObjectType = ObjectType.Builder("UnifiedBadgeGroup").build()
	}
}
