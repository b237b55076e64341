package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type descriptor; the name string matches the class name.
 */
class POLine {
    companion object {
        /**
         * Keep this string identical to the schema type name "POLine".
         */
        val type: ObjectType = b_2.a("POLine")
    }
}
