/*
 * Describes the GraphQL object type TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel by its
 * name only, with no fields and no interfaces.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel
 */
@Suppress("NAME_SHADOWING")
class TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel {
  companion object {
    /**
     * Built once, when the companion object is first loaded.
     */
    val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileConsent3PConfigsEmailAddressLabel").build()
  }
}
