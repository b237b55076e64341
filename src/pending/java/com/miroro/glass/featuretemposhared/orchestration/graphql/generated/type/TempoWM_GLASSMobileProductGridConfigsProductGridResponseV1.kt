package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1 {
	companion object {
		/**
		 * Object type named by its schema name, with no interfaces declared here.
		 */
		val type: ObjectType = b_2.a("TempoWM_GLASSMobileProductGridConfigsProductGridResponseV1")
	}
}
