/*
 * Converts the badges fragment of a GraphQL response between JSON and Kotlin objects using
 * Apollo's Adapter interface. The top-level adapter reads five list fields by name and passes each
 * element to a nested element adapter, wrapped with obj, list and nullable. The flag, tag and
 * label adapters first read __typename, then rewind and parse the same element again through the
 * badge-interface fragment adapter. The two group adapters skip the name loop and rewind straight
 * into their own fragment adapters. Passing true to obj makes Apollo buffer each element, which is
 * what makes these rewind calls possible.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BadgesFragmentImpl_ResponseAdapter {
  object BadgesFragment : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment> {
    /**
     * selectName returns an index into this list, so the branches below depend on this exact
     * order: 0 is flags and 4 is groupsV2. Reordering or inserting a name means renumbering the
     * when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "flags",
      "tags",
      "labels",
      "groups",
      "groupsV2"
    )

    /**
     * Fields may arrive in any order, and each one overwrites its local variable. Any key that
     * never appears leaves its property null. The loop stops as soon as selectName gives a result
     * outside 0..4.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment {
      var _flags: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Flag>? = null
      var _tags: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Tag>? = null
      var _labels: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Label>? = null
      var _groups: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Group?>? = null
      var _groupsV2: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.GroupsV2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable turns a JSON null into a null list. Without the inner nullable,
          // every element of a present list must be a non-null object.
          0 -> _flags = Flag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _tags = Tag.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
          2 -> _labels = Label.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // This is the only field with nullable applied twice. The inner one allows null entries,
          // so a list like [obj, null] is read as a list of two with a null second item. The outer
          // one allows the whole list to be null, matching List<Group?>?.
          3 -> _groups = Group.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
          4 -> _groupsV2 = GroupsV2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // None of the five fields is required, so a response without any of them still builds a
      // fragment with all properties null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment(
        flags = _flags,
        tags = _tags,
        labels = _labels,
        groups = _groups,
        groupsV2 = _groupsV2
      )
    }

    /**
     * All five names are written every time, in this fixed order; a null list is written as JSON
     * null. Because this calls writer.name directly, the caller must already have opened the
     * enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment
    ) {
      writer.name("flags")
      Flag.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.flags)
      writer.name("tags")
      Tag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("labels")
      Label.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.labels)
      writer.name("groups")
      Group.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.groups)
      writer.name("groupsV2")
      GroupsV2.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.groupsV2)
    }
  }

  /**
   * Reads one buffered flag element, taking __typename from it and then the badge-interface
   * fragment from the same fields.
   */
  object Flag : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Flag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Flag {
      // Starts as null so that a missing __typename can be detected when the result is built.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the buffered element. Without it, the fragment adapter would
      // begin after the fields this loop already consumed.
      reader.rewind()
      val badgeInterfaceFragment =
          BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when the element has no __typename key.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Flag(
        __typename = __typename!!,
        badgeInterfaceFragment = badgeInterfaceFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its own fields to the same open
     * object, so the output is a single flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Flag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.toJson(writer,
          customScalarAdapters, value.badgeInterfaceFragment)
    }
  }

  /**
   * Works like Flag: it reads __typename, rewinds, then fills badgeInterfaceFragment from the same
   * buffered element.
   */
  object Tag : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Tag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same reason as in Flag: the fragment adapter must see the element from its first field.
      reader.rewind()
      val badgeInterfaceFragment =
          BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.fromJson(reader,
          customScalarAdapters)

      // Fails with a NullPointerException if __typename was absent.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Tag(
        __typename = __typename!!,
        badgeInterfaceFragment = badgeInterfaceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Tag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.toJson(writer,
          customScalarAdapters, value.badgeInterfaceFragment)
    }
  }

  /**
   * Works like Flag and Tag, differing only in the result type it builds.
   */
  object Label : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Label> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Label {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val badgeInterfaceFragment =
          BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required here as well; without it the !! throws.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Label(
        __typename = __typename!!,
        badgeInterfaceFragment = badgeInterfaceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Label
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BadgeInterfaceFragmentImpl_ResponseAdapter.BadgeInterfaceFragment.toJson(writer,
          customScalarAdapters, value.badgeInterfaceFragment)
    }
  }

  /**
   * Has no names of its own, so the whole element is parsed by the unified badge group fragment
   * adapter.
   */
  object Group : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Group> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Group {
      // Rewinds before any read, so the fragment adapter always starts at the first field of the
      // buffered element.
      reader.rewind()
      val unifiedBadgeGroupFragment =
          UnifiedBadgeGroupFragmentImpl_ResponseAdapter.UnifiedBadgeGroupFragment.fromJson(reader,
          customScalarAdapters)

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Group(
        unifiedBadgeGroupFragment = unifiedBadgeGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.Group
    ) {
      // Writes only the fragment's fields and no name of its own, so the element's JSON object is
      // exactly what the fragment adapter produces.
      UnifiedBadgeGroupFragmentImpl_ResponseAdapter.UnifiedBadgeGroupFragment.toJson(writer,
          customScalarAdapters, value.unifiedBadgeGroupFragment)
    }
  }

  /**
   * Follows the same pattern as Group, but delegates to the V2 tempo fragment adapter.
   */
  object GroupsV2 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.GroupsV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.GroupsV2 {
      // Rewinds first, as in Group, so the delegated adapter reads the buffered element from its
      // start.
      reader.rewind()
      val unifiedBadgeGroupV2Tempo =
          UnifiedBadgeGroupV2TempoImpl_ResponseAdapter.UnifiedBadgeGroupV2Tempo.fromJson(reader,
          customScalarAdapters)

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.GroupsV2(
        unifiedBadgeGroupV2Tempo = unifiedBadgeGroupV2Tempo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgesFragment.GroupsV2
    ) {
      // Delegation is symmetric with fromJson, so a value that is written and then read back
      // passes through the same fragment adapter both times.
      UnifiedBadgeGroupV2TempoImpl_ResponseAdapter.UnifiedBadgeGroupV2Tempo.toJson(writer,
          customScalarAdapters, value.unifiedBadgeGroupV2Tempo)
    }
  }
}
