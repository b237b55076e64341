/*
 * Declares the Apollo ObjectType for this product grid response type, with no interfaces attached
 * to the builder.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1 {
	companion object {
		val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1").build()
	}
}
