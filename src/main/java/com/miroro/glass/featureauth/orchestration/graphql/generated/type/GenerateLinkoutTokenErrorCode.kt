/*
 * Maps the raw strings of GenerateLinkoutTokenErrorCode to enum constants and exposes the schema's
 * EnumType descriptor, which lists only the three known values.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class GenerateLinkoutTokenErrorCode(
  val rawValue: kotlin.String
) {
  BAD_REQUEST("BAD_REQUEST"),

  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),

  UNKNOWN("UNKNOWN"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("GenerateLinkoutTokenErrorCode", listOf("BAD_REQUEST", "SOMETHING_WENT_WRONG", "UNKNOWN"))

    /**
     * Scans values() for an exact, case-sensitive match: "BAD_REQUEST" gives BAD_REQUEST, while
     * "bad_request" or any unlisted string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: kotlin.String): GenerateLinkoutTokenErrorCode {
      for (__v in values()) {
        if (__v.rawValue == rawValue) return __v
      }
      return UNKNOWN__
    }

    /**
     * Leaves out UNKNOWN__, so it matches the list passed to type.
     */
    fun knownValues(): Array<GenerateLinkoutTokenErrorCode> {
      return arrayOf(BAD_REQUEST,
          SOMETHING_WENT_WRONG,
          UNKNOWN)
    }
  }
}
