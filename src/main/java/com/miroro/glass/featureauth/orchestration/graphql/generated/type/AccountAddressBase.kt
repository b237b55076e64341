/*
 * Builds the schema interface type named "AccountAddressBase", which AccountAddress lists among
 * its interfaces.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

class AccountAddressBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AccountAddressBase").build()
  }
}
