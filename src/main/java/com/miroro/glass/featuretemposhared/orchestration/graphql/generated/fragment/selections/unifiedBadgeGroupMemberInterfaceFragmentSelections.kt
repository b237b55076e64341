/*
 * Lays out the fields read for one badge group member, split by its concrete type. __root always
 * selects __typename, then offers two type-conditioned fragments with one possible type each, so
 * only the branch matching that __typename applies to a given member. The BadgeGroupMember branch
 * pulls in four nested objects, while the CompositeGroupMember branch holds a list of inner
 * members with a slimmer shape. Every nested list is a private val that __root reaches only
 * through those two branches.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeContent
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeContentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeGroupMember
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeGroupMemberSla
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BigInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentMessaging
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.OtherBadgingInfo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object unifiedBadgeGroupMemberInterfaceFragmentSelections {
  /**
   * A single nullable string, inside an otherInfo object that may itself be null.
   */
  private val otherInfo: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("moqText", GraphQLString.type).build(),
      )

  /**
   * These are the same three keys as in sla below, but all of them are strings here, so the two
   * lists are not interchangeable even though their names match.
   */
  private val templates: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("regular", GraphQLString.type).build(),
          CompiledField.Builder("faster", GraphQLString.type).build(),
          CompiledField.Builder("unavailable", GraphQLString.type).build(),
      )

  /**
   * This is the full badge content shape for a plain member. type and value must be present, while
   * id, canonicalUrl, usecase and styleId may be null.
   */
  private val badgeContent: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("canonicalUrl", GraphQLString.type).build(),
          CompiledField.Builder("type", BadgeContentType.type.notNull()).build(),
          CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("usecase", GraphQLString.type).build(),
          CompiledField.Builder("styleId", GraphQLString.type).build(),
      )

  /**
   * regular is a BigInt that may be null, but faster and unscheduled are non-null booleans, so a
   * response that lacks either of them does not fit this shape.
   */
  private val sla: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("regular", BigInt.type).build(),
          CompiledField.Builder("faster", GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder("unscheduled",
              GraphQLBoolean.type.notNull()).build(),
      )

  /**
   * textValues is typed [String!], so the list itself may be null but any list that is present may
   * hold no null entries. badgeContent uses the same wrapping with the full badgeContent selection
   * above.
   */
  private val onBadgeGroupMember: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("memberType", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("text", GraphQLString.type).build(),
          CompiledField.Builder("rank", GraphQLInt.type).build(),
          CompiledField.Builder("type", GraphQLString.type).build(),
          CompiledField.Builder("textTemplate", GraphQLString.type).build(),
          CompiledField.Builder("textValues",
              GraphQLString.type.notNull().list()).build(),
          CompiledField.Builder("slaText", GraphQLString.type).build(),
          CompiledField.Builder("slaDate", GraphQLString.type).build(),
          CompiledField.Builder("slaDateISO", GraphQLString.type).build(),
          CompiledField.Builder("styleId", GraphQLString.type).build(),
          CompiledField.Builder("otherInfo", OtherBadgingInfo.type).selections(otherInfo).build(),
          CompiledField.Builder("templates", FulfillmentMessaging.type).selections(templates).build(),
          CompiledField.Builder("badgeContent",
              BadgeContent.type.notNull().list()).selections(badgeContent).build(),
          CompiledField.Builder("sla", BadgeGroupMemberSla.type).selections(sla).build(),
      )

  /**
   * This is a three-field subset of badgeContent, used for members nested inside a composite; id,
   * canonicalUrl and styleId are not requested at that depth.
   */
  private val memberBadgeContent: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("type", BadgeContentType.type.notNull()).build(),
          CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("usecase", GraphQLString.type).build(),
      )

  /**
   * This is the inner member shape for a composite, read as BadgeGroupMember objects with no
   * __typename or type condition. It leaves out textTemplate, textValues, slaDate, slaDateISO,
   * otherInfo, templates and sla.
   */
  private val compositeMembers: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("memberType", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("text", GraphQLString.type).build(),
          CompiledField.Builder("rank", GraphQLInt.type).build(),
          CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("slaText", GraphQLString.type).build(),
          CompiledField.Builder("type", GraphQLString.type).build(),
          CompiledField.Builder("styleId", GraphQLString.type).build(),
          CompiledField.Builder("badgeContent",
              BadgeContent.type.notNull().list()).selections(memberBadgeContent).build(),
      )

  /**
   * join and suffix are nullable strings kept at the composite level next to the members list, and
   * that list may also be null.
   */
  private val onCompositeGroupMember: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("memberType", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("join", GraphQLString.type).build(),
          CompiledField.Builder("suffix", GraphQLString.type).build(),
          CompiledField.Builder("styleId", GraphQLString.type).build(),
          CompiledField.Builder("members",
              BadgeGroupMember.type.list()).selections(compositeMembers).build(),
      )

  /**
   * This is initialized last because it refers to onBadgeGroupMember and onCompositeGroupMember,
   * which must already be built. Example: a member whose __typename is CompositeGroupMember
   * matches only the second fragment, so its join, suffix and members are read and the
   * plain-member fields are not.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(
              "BadgeGroupMember",
              listOf("BadgeGroupMember")
          ).selections(onBadgeGroupMember).build(),
          CompiledFragment.Builder(
              "CompositeGroupMember",
              listOf("CompositeGroupMember")
          ).selections(onCompositeGroupMember).build(),
      )
}
