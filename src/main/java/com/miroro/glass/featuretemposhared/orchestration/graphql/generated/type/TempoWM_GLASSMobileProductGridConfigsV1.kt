/*
 * Declares the Apollo ObjectType for TempoWM_GLASSMobileProductGridConfigsV1, which implements
 * TempoModuleConfigs and is built once in the companion object.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileProductGridConfigsV1 {
	companion object {
		val type = ObjectType.Builder("TempoWM_GLASSMobileProductGridConfigsV1").
						 interfaces(listOf(TempoModuleConfigs.type)).
						 build()
	}
}
