/*
 * Holds the schema root object type Query; no selection shown here refers to it.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
