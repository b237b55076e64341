/*
 * Converts drug schedule type codes to enum constants; only SCHEDULE_3 and UNKNOWN are recognised,
 * and every other non-null string resolves to UNKNOWN__.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class RxDrugScheduleTypeCode(val rawValue: String) {
  SCHEDULE_3("SCHEDULE_3"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "RxDrugScheduleTypeCode",
      values = listOf("SCHEDULE_3",
        "UNKNOWN")
    )

    fun knownValues(): Array<RxDrugScheduleTypeCode> {
      return arrayOf(SCHEDULE_3,
        UNKNOWN,
        )
    }

    /**
     * Matching is exact, so "schedule_3" or "SCHEDULE_2" returns UNKNOWN__ rather than SCHEDULE_3.
     */
    fun safeValueOf(rawValue: String): RxDrugScheduleTypeCode {
      return values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
