/*
 * Holds the schema ObjectType for Query, created by the builder from only a name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
