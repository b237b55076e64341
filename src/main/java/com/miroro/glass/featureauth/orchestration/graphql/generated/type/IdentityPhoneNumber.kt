/*
 * Gives the schema object IdentityPhoneNumber an Apollo ObjectType handle, built by name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityPhoneNumber {
    companion object {
        val type: ObjectType = ObjectType.Builder("IdentityPhoneNumber").build()
    }
}
