/*
 * Maps the GraphQL enum NodeServiceType to constants keyed by their schema strings. A companion
 * adds a schema descriptor, a known-value list and a lookup that never throws.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * EnumType for type of service that a certain node provides
 *
 */
enum class NodeServiceType(val rawValue: String) {
  ALL("ALL"),
  AUTO_IMMUNE_SPECIALTY_PHARMACY("AUTO_IMMUNE_SPECIALTY_PHARMACY"),
  FLU_TEST_AND_TREAT("FLU_TEST_AND_TREAT"),
  HIV_SPECIALTY_PHARMACY("HIV_SPECIALTY_PHARMACY"),
  HORMONAL_CONTRACEPTIVE_PRESCRIBING("HORMONAL_CONTRACEPTIVE_PRESCRIBING"),
  IMMUNIZATION("IMMUNIZATION"),
  IMMUNIZATIONS("IMMUNIZATIONS"),
  INSURANCE_SERVICES("INSURANCE_SERVICES"),
  NALOXONE_FIRST_RESPONDERS("NALOXONE_FIRST_RESPONDERS"),
  PHARMACY("PHARMACY"),
  /**
   * UNKNOWN is an ordinary schema value, distinct from the UNKNOWN__ fallback below, so
   * safeValueOf("UNKNOWN") returns this constant, not UNKNOWN__.
   */
  UNKNOWN("UNKNOWN"),
  VISION_CENTER("VISION_CENTER"),
  WALMART_CHARGE_STATION("WALMART_CHARGE_STATION"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this list in step with the constants, since it holds every rawValue except UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "NodeServiceType",
      values = listOf(
        "ALL",
        "AUTO_IMMUNE_SPECIALTY_PHARMACY",
        "FLU_TEST_AND_TREAT",
        "HIV_SPECIALTY_PHARMACY",
        "HORMONAL_CONTRACEPTIVE_PRESCRIBING",
        "IMMUNIZATION",
        "IMMUNIZATIONS",
        "INSURANCE_SERVICES",
        "NALOXONE_FIRST_RESPONDERS",
        "PHARMACY",
        "UNKNOWN",
        "VISION_CENTER",
        "WALMART_CHARGE_STATION"
      )
    )

    fun knownValues(): Array<NodeServiceType> = arrayOf(
        ALL,
        AUTO_IMMUNE_SPECIALTY_PHARMACY,
        FLU_TEST_AND_TREAT,
        HIV_SPECIALTY_PHARMACY,
        HORMONAL_CONTRACEPTIVE_PRESCRIBING,
        IMMUNIZATION,
        IMMUNIZATIONS,
        INSURANCE_SERVICES,
        NALOXONE_FIRST_RESPONDERS,
        PHARMACY,
        UNKNOWN,
        VISION_CENTER,
        WALMART_CHARGE_STATION,
        )

    /**
     * IMMUNIZATION and IMMUNIZATIONS are separate constants, so the match must be exact:
     * "IMMUNIZATIONS" finds the latter, and any string not listed yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NodeServiceType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
