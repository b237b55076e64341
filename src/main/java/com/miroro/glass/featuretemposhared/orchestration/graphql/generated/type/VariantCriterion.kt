/*
 * Declares the Apollo ObjectType named VariantCriterion, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class VariantCriterion {
	companion object {
		val type: ObjectType = ObjectType.Builder("VariantCriterion").build()
	}
}
