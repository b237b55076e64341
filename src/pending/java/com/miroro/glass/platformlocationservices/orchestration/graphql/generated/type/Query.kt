package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class Query {
    companion object {
        /**
         * Holds only the ObjectType for "Query". The class has no fields or instances of its own.
         */
        val type: ObjectType = b_2.a("Query")
    }
}
