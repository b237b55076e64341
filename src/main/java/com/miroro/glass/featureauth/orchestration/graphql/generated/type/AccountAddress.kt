/*
 * Declares the schema object type "AccountAddress" as implementing the AccountAddressBase
 * interface type.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AccountAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("AccountAddress")
        .interfaces(listOf(AccountAddressBase.type))
        .build()
  }
}
