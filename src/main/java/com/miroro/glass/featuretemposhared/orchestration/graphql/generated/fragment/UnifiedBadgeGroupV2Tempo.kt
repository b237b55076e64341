/*
 * Holds one parsed badge group: an optional flow, a required list of members and two required
 * strings, with each Member wrapping a single nested member fragment value. Both classes compare
 * and hash every field by value, so instances parsed from identical data are equal.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeFlow

data class UnifiedBadgeGroupV2Tempo(
  val flow: BadgeFlow?,
  val members: List<Member>,
  val name: String,
  val pos: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UnifiedBadgeGroupV2Tempo

    if (flow != other.flow) return false
    if (members != other.members) return false
    if (name != other.name) return false
    if (pos != other.pos) return false

    return true
  }

  override fun hashCode(): Int {
    // A null flow hashes to 0 through Kotlin's nullable hashCode extension, so a missing flow
    // never throws here.
    var result = flow.hashCode()
    result = 31 * result + members.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + pos.hashCode()
    return result
  }

  data class Member(
    val unifiedBadgeGroupMemberInterfaceV2Tempo: UnifiedBadgeGroupMemberInterfaceV2Tempo
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Member

      if (unifiedBadgeGroupMemberInterfaceV2Tempo != other.unifiedBadgeGroupMemberInterfaceV2Tempo) return false

      return true
    }

    override fun hashCode(): Int {
        return unifiedBadgeGroupMemberInterfaceV2Tempo.hashCode()
    }
  }
}
