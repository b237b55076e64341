/*
 * Carries first name, last name and picture URL input fields; each defaults to Optional.Absent,
 * which omits it from the request, whereas Optional.Present(null) sends null.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

// This file was automatically generated
data class PersonalInfoInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val profilePictureURL: Optional<String?> = Optional.Absent
) {
  /**
   * Field-by-field comparison of the Optional wrappers, so Absent never equals Present(null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PersonalInfoInput) return false
  
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (profilePictureURL != other.profilePictureURL) return false
    return true
  }

  /**
   * Folds the three field hashes in declaration order with multiplier 31, consistent with equals.
   */
  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + profilePictureURL.hashCode()
    return result
  }

  override fun toString(): String = "PersonalInfoInput(firstName=$firstName, lastName=$lastName, profilePictureURL=$profilePictureURL)"
}
