/*
 * Maps the four schema codes of IdentityGenerateOauthAuthzCodeErrorCode to constants carrying
 * their wire strings, with UNKNOWN__ as the catch-all for strings outside that set.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class IdentityGenerateOauthAuthzCodeErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  OAUTH_AUTHZ_CODE_GENERATION_FAILED("OAUTH_AUTHZ_CODE_GENERATION_FAILED"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "IdentityGenerateOauthAuthzCodeErrorCode",
          values = listOf(
          "BAD_REQUEST",
          "ERROR_UNAUTHORIZED_CLIENT",
          "OAUTH_AUTHZ_CODE_GENERATION_FAILED",
          "UNKNOWN"
          )
    )

    /**
     * Returns a fresh array of the four schema constants, without UNKNOWN__.
     */
    fun knownValues() = arrayOf(
      IdentityGenerateOauthAuthzCodeErrorCode.BAD_REQUEST,
      IdentityGenerateOauthAuthzCodeErrorCode.ERROR_UNAUTHORIZED_CLIENT,
      IdentityGenerateOauthAuthzCodeErrorCode.OAUTH_AUTHZ_CODE_GENERATION_FAILED,
      IdentityGenerateOauthAuthzCodeErrorCode.UNKNOWN
    )

    fun safeValueOf(rawValue: String): IdentityGenerateOauthAuthzCodeErrorCode {
      // Runs a linear search over five constants, so "OAUTH_AUTHZ_CODE_GENERATION_FAILED" matches
      // its constant, while any string not listed returns UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
