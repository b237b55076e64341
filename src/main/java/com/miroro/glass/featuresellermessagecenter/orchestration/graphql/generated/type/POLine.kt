/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL object type named POLine.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class POLine {
    companion object {
        val type: ObjectType = ObjectType.Builder("POLine").build()
    }
}
