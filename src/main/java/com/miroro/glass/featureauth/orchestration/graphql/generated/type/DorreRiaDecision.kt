package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * DorreRiaDecision is used to determine the outcome of a trigger action.
 */
enum class DorreRiaDecision(
  val rawValue: String
) {
  CREATED("CREATED"),
  FAILURE("FAILURE"),
  NOT_FOUND("NOT_FOUND"),
  PENDING_DECISION("PENDING_DECISION"),
  PENDING_SUBMISSION("PENDING_SUBMISSION"),
  SUCCESS("SUCCESS"),
  /**
   * UNKNOWN is a schema value; UNKNOWN__ below is the local fallback for unrecognized strings.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that represents unknown values added to the schema recently
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The schema value list omits UNKNOWN__ and must stay in step with knownValues().
   */
  companion object {
    val type: EnumType = EnumType(
      name = "DorreRiaDecision",
      values = listOf(
        "CREATED", 
        "FAILURE", 
        "NOT_FOUND", 
        "PENDING_DECISION", 
        "PENDING_SUBMISSION", 
        "SUCCESS", 
        "UNKNOWN"
      )
    )

    /**
     * Returns the seven schema values, without the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<DorreRiaDecision> {
      return arrayOf(
        CREATED,
        FAILURE,
        NOT_FOUND,
        PENDING_DECISION,
        PENDING_SUBMISSION,
        SUCCESS,
        UNKNOWN
      )
    }

    /**
     * Never throws; "UNKNOWN" maps to UNKNOWN while any unlisted string maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DorreRiaDecision {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
