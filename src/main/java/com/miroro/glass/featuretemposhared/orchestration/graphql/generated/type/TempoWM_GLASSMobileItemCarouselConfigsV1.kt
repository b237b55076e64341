/*
 * Declares the Apollo ObjectType for TempoWM_GLASSMobileItemCarouselConfigsV1, which implements
 * the TempoModuleConfigs interface and is built once in the companion object.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileItemCarouselConfigsV1 {
	companion object {
		val type = ObjectType.Builder("TempoWM_GLASSMobileItemCarouselConfigsV1").
						 interfaces(listOf(TempoModuleConfigs.type)).
						 build()
	}
}
