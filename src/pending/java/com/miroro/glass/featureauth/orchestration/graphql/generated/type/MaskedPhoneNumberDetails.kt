package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class MaskedPhoneNumberDetails {
  companion object {
    /**
     * The name passed to b_2.a must equal "MaskedPhoneNumberDetails" as the schema spells it.
     */
    val type: ObjectType = b_2.a("MaskedPhoneNumberDetails")
  }
}
