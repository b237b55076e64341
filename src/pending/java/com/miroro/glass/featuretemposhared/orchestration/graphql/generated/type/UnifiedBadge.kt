package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class UnifiedBadge {
	companion object {
		/**
		 * Object type built from the schema name "UnifiedBadge" alone.
		 */
		val type: ObjectType = b_2.a("UnifiedBadge")
	}
}
