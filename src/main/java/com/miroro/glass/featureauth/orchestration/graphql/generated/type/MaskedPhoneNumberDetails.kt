package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MaskedPhoneNumberDetails {
  companion object {
    /**
     * The name passed to ObjectType.Builder must equal "MaskedPhoneNumberDetails" as the schema spells it.
     */
    val type: ObjectType = ObjectType.Builder("MaskedPhoneNumberDetails").build()
  }
}
