package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ShipByDateRangeEnum(
  val rawValue: String
) {
  OVERDUE("OVERDUE"),
  TODAY("TODAY"),
  TOMORROW("TOMORROW"),
  NEXT_2_DAYS("NEXT_2_DAYS"),
  NEXT_7_DAYS("NEXT_7_DAYS"),
  LAST_30_DAYS("LAST_30_DAYS"),
  LAST_90_DAYS("LAST_90_DAYS"),
  LAST_180_DAYS("LAST_180_DAYS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),

  ;

  companion object {
    /**
     * The type lists only the known server values, leaving out UNKNOWN__, and must match
     * knownValues().
     */
    val type: EnumType = EnumType("ShipByDateRangeEnum", listOf("OVERDUE", "TODAY", "TOMORROW",
        "NEXT_2_DAYS", "NEXT_7_DAYS", "LAST_30_DAYS", "LAST_90_DAYS", "LAST_180_DAYS"))

    fun knownValues(): Array<ShipByDateRangeEnum> = arrayOf(
      ShipByDateRangeEnum.OVERDUE,
      ShipByDateRangeEnum.TODAY,
      ShipByDateRangeEnum.TOMORROW,
      ShipByDateRangeEnum.NEXT_2_DAYS,
      ShipByDateRangeEnum.NEXT_7_DAYS,
      ShipByDateRangeEnum.LAST_30_DAYS,
      ShipByDateRangeEnum.LAST_90_DAYS,
      ShipByDateRangeEnum.LAST_180_DAYS
    )

    /**
     * Type safe method to convert a String value to the corresponding enum value.
     *
     * If the value isn't found, [UNKNOWN__] is returned.
     */
    fun safeValueOf(rawValue: String): ShipByDateRangeEnum {
      // A raw value the client does not know, such as one added later on the server, maps to
      // UNKNOWN__ instead of throwing as valueOf would.
      for(value in values()) {
        if(value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }
  }
}
