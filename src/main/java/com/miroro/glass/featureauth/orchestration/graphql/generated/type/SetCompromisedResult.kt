/*
 * Exposes only the ObjectType for SetCompromisedResult, built from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SetCompromisedResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("SetCompromisedResult").build()
    }
}
