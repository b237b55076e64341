/*
 * An input object whose four fields all default to Optional.Absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent differs from Optional.Present(null), which carries an explicit null value.
 */
data class UserOptionsInput(
    val loginId: Optional<String?> = Optional.Absent,
    val loginIdType: Optional<LoginType?> = Optional.Absent,
    val phone: Optional<String?> = Optional.Absent,
    val ssoOptions: Optional<SsoOptions?> = Optional.Absent,
)
