package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type descriptor; the name string matches the class name exactly.
 */
class StatisticIncidentMeta {
    companion object {
        val type: ObjectType = b_2.a("StatisticIncidentMeta")
    }
}
