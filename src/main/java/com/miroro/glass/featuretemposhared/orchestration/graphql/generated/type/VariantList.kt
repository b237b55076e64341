/*
 * Declares the Apollo ObjectType named VariantList, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class VariantList {
	companion object {
		val type: ObjectType = ObjectType.Builder("VariantList").build()
	}
}
