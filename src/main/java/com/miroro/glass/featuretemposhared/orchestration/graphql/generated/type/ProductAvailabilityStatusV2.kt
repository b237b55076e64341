/*
 * Declares ProductAvailabilityStatusV2 as a schema object type, unlike the enum
 * ProductAvailabilityStatus.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductAvailabilityStatusV2 {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProductAvailabilityStatusV2")
        .build()
    }
}
