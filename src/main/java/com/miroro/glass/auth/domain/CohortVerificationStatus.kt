/*
 * Holds a parcelable snapshot of a verification result: provider and organization strings, two
 * status enums, and nested redirect and client details. All fields are non-null, and the nested
 * types must themselves be parcelable.
 */
package com.miroro.glass.auth.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus
import verification.VerificationDecisionStatus

@Parcelize
data class CohortVerificationStatus(
    val provider: String,
    val lastVerifiedOn: String,
    val organization: String,
    val verificationId: String,
    val status: DorreRiaStatus,
    val decision: VerificationDecisionStatus,
    val redirectData: RedirectData,
    val clientDetails: ClientDetails,
) : Parcelable
