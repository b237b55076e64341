/*
 * Carries a password input object for Apollo; each field defaults to Optional.Absent, which leaves
 * it out of the request, unlike Optional.Present(null), which sends null.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

// This file was automatically generated
data class PasswordInput(
  val password: Optional<String?> = Optional.Absent,
  val newPassword: Optional<String?> = Optional.Absent
) {
  /**
   * Compares both Optional wrappers, so Absent and Present(null) count as different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PasswordInput) return false
  
    if (password != other.password) return false
    if (newPassword != other.newPassword) return false
    return true
  }

  override fun hashCode(): Int {
    var result = password.hashCode()
    result = 31 * result + newPassword.hashCode()
    return result
  }

  override fun toString(): String = "PasswordInput(password=$password, newPassword=$newPassword)"
}
