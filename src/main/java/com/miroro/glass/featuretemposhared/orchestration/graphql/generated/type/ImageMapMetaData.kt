/*
 * Declares the schema interface type named ImageMapMetaData, built from its name alone.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

class ImageMapMetaData {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("ImageMapMetaData")
        .build()
    }
}
