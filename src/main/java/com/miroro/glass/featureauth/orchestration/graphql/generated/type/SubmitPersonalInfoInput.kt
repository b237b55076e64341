/*
 * Holds the input object for the submit personal info GraphQL request. Seven plain String fields
 * are required. The other nine are Optional wrappers that default to Absent.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the serialized input, while Optional.Present(null) sends
 * an explicit null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class SubmitPersonalInfoInput(
    val address: Optional<AddressIAP?> = Optional.Absent,
    val birthDate: String,
    val clientId: String,
    val cohort: String,
    val dischargeDate: Optional<String?> = Optional.Absent,
    val ebtCardNumber: Optional<String?> = Optional.Absent,
    val email: String,
    val firstName: String,
    val lastName: String,
    val organization: Optional<OrganizationIAP?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val program: Optional<String?> = Optional.Absent,
    val provider: Optional<String?> = Optional.Absent,
    val status: Optional<String?> = Optional.Absent,
    val tier: Optional<String?> = Optional.Absent,
    val verificationId: String
)
