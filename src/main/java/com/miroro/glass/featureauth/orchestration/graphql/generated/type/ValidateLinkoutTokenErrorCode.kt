/*
 * Maps raw GraphQL enum strings to constants and falls back to UNKNOWN__ for any string that
 * matches no rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ValidateLinkoutTokenErrorCode(
    val rawValue: String,
) {
    BAD_REQUEST("BAD_REQUEST"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    UNKNOWN("UNKNOWN"),
    /**
     * A client-side catch-all that is absent from the schema value list and from knownValues.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "ValidateLinkoutTokenErrorCode",
            values = listOf("BAD_REQUEST", "SOMETHING_WENT_WRONG", "UNKNOWN")
        )

        fun knownValues(): Array<ValidateLinkoutTokenErrorCode> = arrayOf(
            BAD_REQUEST,SOMETHING_WENT_WRONG,UNKNOWN,)

        fun safeValueOf(rawValue: String): ValidateLinkoutTokenErrorCode {
            // For example, "NOT_FOUND" matches no rawValue and gives UNKNOWN__, while "UNKNOWN"
            // gives the schema constant UNKNOWN.
            return values().firstOrNull { it.rawValue == rawValue } ?:
            UNKNOWN__
        }
    }
}
