/*
 * Maps the CommsResponseStatus GraphQL enum onto Kotlin constants and turns raw strings into those
 * constants, falling back to UNKNOWN__ for any string that matches none of them.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CommsResponseStatus(val rawValue: String) {
  FAILURE("FAILURE"),
  SUCCESS("SUCCESS"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "CommsResponseStatus",
          values =
            listOf(
            "FAILURE",
            "SUCCESS",
            "UNKNOWN"
          )
    )

    /**
     * Leaves out UNKNOWN__, so it matches the three names listed in type.
     */
    fun knownValues(): Array<CommsResponseStatus> = arrayOf(
      FAILURE,
      SUCCESS,
      UNKNOWN,
    )

    /**
     * Linear scan over values(), which includes UNKNOWN__ itself: "SUCCESS" returns SUCCESS,
     * "UNKNOWN__" also returns UNKNOWN__, and "success" falls through because matching is
     * case-sensitive.
     */
    fun safeValueOf(rawValue: String): CommsResponseStatus {
      for (knownValue in values()) {
        if(knownValue.rawValue == rawValue) {
          return knownValue
        }
      }
      return UNKNOWN__
    }
  }
}
