/*
 * Holds the schema object type DccInfoMapping, which is the element type of the
 * read_fulfilmentCenter_getAllFC list field.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

public class DccInfoMapping {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("DccInfoMapping").build()
    }
}
