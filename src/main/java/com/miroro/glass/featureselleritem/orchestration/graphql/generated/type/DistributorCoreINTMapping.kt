/*
 * Holds the schema object type DistributorCoreINTMapping, which the selections give as the type of
 * the distributorCore field.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

public class DistributorCoreINTMapping {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("DistributorCoreINTMapping").build()
    }
}
