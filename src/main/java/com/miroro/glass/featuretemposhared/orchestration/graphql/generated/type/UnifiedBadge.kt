/*
 * Declares the Apollo ObjectType named UnifiedBadge, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadge {
	companion object {
		val type: ObjectType = ObjectType.Builder("UnifiedBadge").build()
	}
}
