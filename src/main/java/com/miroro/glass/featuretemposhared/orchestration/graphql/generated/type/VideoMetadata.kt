/*
 * Declares the Apollo ObjectType named VideoMetadata, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class VideoMetadata {
	companion object {
		val type: ObjectType = ObjectType.Builder("VideoMetadata").build()
	}
}
