/*
 * Holds the data Apollo parses for the UnifiedBadgeGroupMemberInterfaceV2 fragment: one member's
 * ids and type, plus its list of Content entries.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.MemberContentType

data class UnifiedBadgeGroupMemberInterfaceV2(
  val content: List<Content>,
  val fbMemStyleId: String?,
  val memId: String,
  val memStyleId: String?,
  val memType: String,
) : Fragment.Data {
  /**
   * Each entry requires styleId and a MemberContentType; every other field may be null.
   */
  data class Content(
    val actionId: String?,
    val contDesc: String?,
    val fbStyleId: String?,
    val styleId: String,
    val type: MemberContentType,
    val url: String?,
    val value: String?,
  )
}
