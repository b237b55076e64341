/*
 * Immutable model of the fragment: a member with a required memId, memType and content list,
 * optional style ids, and nested Content entries whose styleId and type are required.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.MemberContentType

data class UnifiedBadgeGroupMemberInterfaceV2Tempo(
  val content: List<Content>,
  val fbMemStyleId: String?,
  val memId: String,
  val memStyleId: String?,
  val memType: String
) : Fragment.Data {
  data class Content(
    val actionId: String?,
    val contDesc: String?,
    val fbStyleId: String?,
    val styleId: String,
    val type: MemberContentType,
    val url: String?,
    val value: String?
  )
}
