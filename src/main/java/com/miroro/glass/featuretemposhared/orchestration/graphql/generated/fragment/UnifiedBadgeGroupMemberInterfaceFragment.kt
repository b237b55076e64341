/*
 * Holds the result of a GraphQL fragment for a badge group member as an immutable Apollo fragment
 * data class. It has a type name and two nullable branches: a single badge member, and a composite
 * member that nests its own list of members. Callers check which branch is non-null before reading
 * it.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeContentType

data class UnifiedBadgeGroupMemberInterfaceFragment(
    val __typename: String,
    val onBadgeGroupMember: OnBadgeGroupMember?,
    val onCompositeGroupMember: OnCompositeGroupMember?,
  ) : Fragment.Data {
    /**
     * regular is typed Any?, so readers must check or cast its runtime type.
     */
    data class Sla(
      val regular: Any?,
      val faster: Boolean,
      val unscheduled: Boolean,
    )

    data class Templates(
      val regular: String?,
      val faster: String?,
      val unavailable: String?,
    )

    data class BadgeContent(
      val id: String?,
      val canonicalUrl: String?,
      val type: BadgeContentType,
      val value: String,
      val usecase: String?,
      val styleId: String?,
    )

    data class OtherInfo(
      val moqText: String?,
    )

    data class OnBadgeGroupMember(
      val memberType: String,
      val id: String,
      val key: String,
      val text: String?,
      val rank: Int?,
      val type: String?,
      val textTemplate: String?,
      val textValues: List<String>?,
      val slaText: String?,
      val slaDate: String?,
      val slaDateISO: String?,
      val styleId: String?,
      val otherInfo: OtherInfo?,
      val templates: Templates?,
      val badgeContent: List<BadgeContent>?,
      val sla: Sla?,
    )

    /**
     * Narrower than BadgeContent: only type, value and usecase, with no id, URL or style.
     */
    data class BadgeContent1(
      val type: BadgeContentType,
      val value: String,
      val usecase: String?,
    )

    data class Member(
      val memberType: String,
      val id: String,
      val text: String?,
      val rank: Int?,
      val key: String,
      val slaText: String?,
      val type: String?,
      val styleId: String?,
      val badgeContent: List<BadgeContent1>?,
    )

    /**
     * Both the members list and each of its entries may be null, so iteration needs two null
     * checks.
     */
    data class OnCompositeGroupMember(
      val memberType: String,
      val join: String?,
      val suffix: String?,
      val styleId: String?,
      val members: List<Member?>?,
    )
  }
