/*
 * Converts GraphQL JSON for a badge fragment into model objects and back. The outer fragment
 * adapter reads `__typename` first. For each type condition that name satisfies, it rewinds the
 * reader and hands it to the matching inline-fragment adapter, which fills its fields by index in
 * RESPONSE_NAMES. OnPreviouslyPurchasedBadge in turn reads its criteria list through the Criterium
 * adapter. When writing, every adapter emits only names and values, never opening or closing an
 * object, so the fragment's fields land flat inside one object the caller has already begun.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object BadgeInterfaceFragmentImpl_ResponseAdapter {
  object BadgeInterfaceFragment : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment {
      var __typename: String? = null
      // The loop runs only while selectName reports index 0, the one name in RESPONSE_NAMES; any
      // other result ends it, leaving `__typename` as the last value read.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // If no `__typename` was captured, this throws IllegalStateException with the given message
      // before any fragment is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each inline fragment re-reads the object from the start when its type condition matches
      var onBaseBadge: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnBaseBadge? = null
      // `possibleTypes(...).evaluate` is true when `__typename` is one of the listed types. For
      // example, `__typename` "BaseBadge" fills onBaseBadge and leaves onPreviouslyPurchasedBadge
      // null.
      if (possibleTypes("BaseBadge").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBaseBadge = OnBaseBadge.fromJson(reader, customScalarAdapters)
      }

      var onPreviouslyPurchasedBadge: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnPreviouslyPurchasedBadge? = null
      // This check is independent of the one above, so it always runs and needs its own rewind,
      // because the previous fragment read may have consumed the object.
      if (possibleTypes("PreviouslyPurchasedBadge").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPreviouslyPurchasedBadge = OnPreviouslyPurchasedBadge.fromJson(reader, customScalarAdapters)
      }

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment(
        __typename = __typename,
        onBaseBadge = onBaseBadge,
        onPreviouslyPurchasedBadge = onPreviouslyPurchasedBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment,
    ) {
      // The writer must already be inside an object here, since only a name is written and no
      // object is opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight after `__typename` into the same object, so a present
      // inline fragment adds its keys at the top level rather than nesting them.
      if (value.onBaseBadge != null) {
        OnBaseBadge.toJson(writer, customScalarAdapters, value.onBaseBadge)
      }
      if (value.onPreviouslyPurchasedBadge != null) {
        OnPreviouslyPurchasedBadge.toJson(writer, customScalarAdapters, value.onPreviouslyPurchasedBadge)
      }
    }
  }

  object Criterium : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.Criterium> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value"
    )

    /**
     * Reads name/value pairs until selectName returns an index outside 0..1. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.Criterium {
      var name: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `name` is required, so a missing "name" key throws NullPointerException here, while a
      // missing "value" simply stays null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.Criterium(
        name = name!!,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.Criterium,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // "value" is written even when null, so the output always carries both keys.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnBaseBadge : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnBaseBadge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "key",
      "rank",
      "text",
      "type",
      "query",
      "styleId",
      "bundleId"
    )

    /**
     * Each index from selectName maps to the same position in RESPONSE_NAMES. Reordering that list
     * without reordering these branches would store values in the wrong fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnBaseBadge {
      var id: String? = null
      var key: String? = null
      var rank: Int? = null
      var text: String? = null
      var type: String? = null
      var query: String? = null
      var styleId: String? = null
      var bundleId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> query = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> bundleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `id` and `key` are the only required fields. If either is absent the `!!` throws, and all
      // other fields default to null when missing.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnBaseBadge(
        id = id!!,
        key = key!!,
        rank = rank,
        text = text,
        type = type,
        query = query,
        styleId = styleId,
        bundleId = bundleId
      )
    }

    /**
     * All eight keys are written in RESPONSE_NAMES order, with null fields emitted as JSON null
     * rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnBaseBadge,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("rank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("query")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.query)
      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)
      writer.name("bundleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bundleId)
    }
  }

  /**
   * Shares `id`, `key`, `rank`, `text` and `styleId` with OnBaseBadge, but adds `lastBoughtOn`,
   * `numBought` and `criteria` instead of `type`, `query` and `bundleId`.
   */
  object OnPreviouslyPurchasedBadge : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnPreviouslyPurchasedBadge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "key",
      "rank",
      "text",
      "styleId",
      "lastBoughtOn",
      "numBought",
      "criteria"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnPreviouslyPurchasedBadge {
      var id: String? = null
      var key: String? = null
      var rank: Int? = null
      var text: String? = null
      var styleId: String? = null
      var lastBoughtOn: String? = null
      var numBought: Int? = null
      var criteria: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.Criterium?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> styleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastBoughtOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> numBought = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads inside out: obj() parses each element as a Criterium object,
          // the inner nullable() allows null elements, list() reads the array, and the outer
          // nullable() allows the whole field to be null. For example,
          // `[{"name":"a","value":null},null]` becomes a list of Criterium("a", null) and null.
          7 -> criteria = Criterium.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in OnBaseBadge, only `id` and `key` are forced non-null. `criteria` stays null when the
      // key is absent, which is different from an empty list.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnPreviouslyPurchasedBadge(
        id = id!!,
        key = key!!,
        rank = rank,
        text = text,
        styleId = styleId,
        lastBoughtOn = lastBoughtOn,
        numBought = numBought,
        criteria = criteria
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.BadgeInterfaceFragment.OnPreviouslyPurchasedBadge,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("rank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("styleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.styleId)
      writer.name("lastBoughtOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastBoughtOn)
      writer.name("numBought")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numBought)
      writer.name("criteria")
      // Uses the same adapter chain as reading, so a null list writes JSON null and null elements
      // are written as null inside the array.
      Criterium.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.criteria)
    }
  }
}
