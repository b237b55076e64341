package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Descriptor for the root query type; the name string matches the class name.
 */
class Query {
    companion object {
        val type: ObjectType = b_2.a("Query")
    }
}
