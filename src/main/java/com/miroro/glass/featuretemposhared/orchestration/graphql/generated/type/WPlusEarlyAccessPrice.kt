/*
 * Declares the Apollo ObjectType named WPlusEarlyAccessPrice, with no interfaces attached.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class WPlusEarlyAccessPrice {
	companion object {
		val type: ObjectType = ObjectType.Builder("WPlusEarlyAccessPrice").build()
	}
}
