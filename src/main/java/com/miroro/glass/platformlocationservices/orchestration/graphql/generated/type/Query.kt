/*
 * Holds the root GraphQL object type Query as one Apollo ObjectType, built once per companion.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
