/*
 * Converts the JSON of an item carousel response to and from its typed model and nested types,
 * with one adapter object per JSON shape. Parsing enters at ItemCarousel.fromJson, which loops
 * over field names and hands each known field to the adapter for its nested shape. Those adapters
 * are wrapped with obj() for object boundaries, nullable() for JSON null and list() for arrays.
 * TileOptions and Product read no fields themselves: they rewind the reader and pass the whole
 * object to another fragment's adapter, so their callers wrap them with obj(true) to buffer that
 * object. Writing mirrors reading and emits every field by name, in RESPONSE_NAMES order, nulls
 * included.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
object ItemCarouselImpl_ResponseAdapter {
  object ItemCarousel: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel> {
    /**
     * The position of each name is the index the when branches in fromJson match on, so reordering
     * this list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "productsConfig",
      "subTitle",
      "tileOptions",
      "title",
      "type",
      "viewAllLink",
      "spBeaconInfo"
    )

    /**
     * Every local starts null and is filled when its name is matched. A field missing from the
     * JSON stays null, and if a name repeats, the later value overwrites the earlier one. Any
     * selectName result outside 0..6 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel {
      var productsConfig: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ProductsConfig? = null
      var subTitle: String? = null
      var tileOptions: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.TileOptions? = null
      var title: String? = null
      var type: String? = null
      var viewAllLink: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ViewAllLink? = null
      var spBeaconInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.SpBeaconInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // productsConfig uses plain obj() because ProductsConfig reads its own fields by name.
          // Only the list elements inside it need buffering.
          0 -> productsConfig = ProductsConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tileOptions object so that TileOptions.fromJson can rewind to
          // its first field. nullable() turns a JSON null into null without calling that adapter.
          2 -> tileOptions = TileOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> viewAllLink = ViewAllLink.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> spBeaconInfo = SpBeaconInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All seven fields are passed on as read, so the result can hold null in any of them.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel(
        productsConfig = productsConfig,
        subTitle = subTitle,
        tileOptions = tileOptions,
        title = title,
        type = type,
        viewAllLink = viewAllLink,
        spBeaconInfo = spBeaconInfo
      )
    }

    /**
     * Writes names and values into an object the caller has already opened, and emits no begin or
     * end of object itself. Null fields are still written, as explicit JSON null, through their
     * nullable() wrappers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel,
    ) {
      writer.name("productsConfig")
      ProductsConfig.obj().nullable().toJson(writer, customScalarAdapters, value.productsConfig)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("tileOptions")
      TileOptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.tileOptions)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("viewAllLink")
      ViewAllLink.obj().nullable().toJson(writer, customScalarAdapters, value.viewAllLink)
      writer.name("spBeaconInfo")
      SpBeaconInfo.obj().nullable().toJson(writer, customScalarAdapters, value.spBeaconInfo)
    }
  }

  object ProductsConfig: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ProductsConfig> {
    val RESPONSE_NAMES: List<String> = listOf(
      "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ProductsConfig {
      var products: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.Product?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, "products": null gives null, and "products": [{...}, null] gives a
          // two-element list whose second entry is null. Each non-null element is buffered by
          // obj(true), so Product can rewind it.
          0 -> products = Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ProductsConfig(
        products = products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ProductsConfig,
    ) {
      writer.name("products")
      Product.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Has no RESPONSE_NAMES: the fields of the tileOptions object are read by
   * TileOptionsImpl_ResponseAdapter.TileOptions, and this type only wraps that result.
   */
  object TileOptions: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.TileOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.TileOptions {
      // rewind() moves the buffered reader back to the start of the current object, so the
      // delegate sees every field. It relies on the caller having wrapped this adapter with
      // obj(true).
      reader.rewind()

      val tileOptions = TileOptionsImpl_ResponseAdapter.TileOptions.fromJson(reader, customScalarAdapters)

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.TileOptions(
        tileOptions = tileOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.TileOptions,
    ) {
      // Writes the delegate's fields straight into the object the caller opened, with no name of
      // its own, so those fields sit at the same level they were read from.
      TileOptionsImpl_ResponseAdapter.TileOptions.toJson(writer, customScalarAdapters, value.tileOptions)
    }
  }

  object Product: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.Product {
      // Same rewind-then-delegate pattern as TileOptions, folded into one expression. apply runs
      // rewind() before ProductImpl_ResponseAdapter starts reading.
      val product = ProductImpl_ResponseAdapter.Product.fromJson(reader.apply { rewind() }, customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.Product(
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.Product,
    ) {
      // Output goes directly into the list element's object, which is opened and closed by the obj
      // wrapper around this adapter.
      ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }

  object ViewAllLink: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ViewAllLink> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "clickThrough"
    )

    /**
     * Unlike ItemCarousel, both fields here are required. They are read with non-null adapters,
     * and the !! at construction throws a NullPointerException if either name never appeared in
     * the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ViewAllLink {
      var title: String? = null
      var clickThrough: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ClickThrough? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // ClickThrough reads its own fields by name, so unbuffered obj() is enough here.
          1 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ViewAllLink(
        title = title!!,
        clickThrough = clickThrough!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ViewAllLink,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("clickThrough")
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  object ClickThrough: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ClickThrough> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "value"
    )

    /**
     * Both fields are required. type is decoded by TempoCommonLinkType_ResponseAdapter rather than
     * a string adapter, and a missing type or value makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ClickThrough {
      var type: TempoCommonLinkType? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ClickThrough(
        type = type!!,
        value = value!!
      )
    }

    /**
     * The parameter is named value, so value.value below is the link's own value field, not the
     * parameter itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.ClickThrough,
    ) {
      writer.name("type")
      // Must use the same adapter as fromJson, so that a written type reads back as the same
      // TempoCommonLinkType.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object SpBeaconInfo: Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.SpBeaconInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "adUuid",
      "moduleInfo",
      "pageViewUUID",
      "placement",
      "max"
    )

    /**
     * Every field here is optional. max is read with NullableIntAdapter, so a missing or null max
     * stays null rather than becoming zero.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.SpBeaconInfo {
      var adUuid: String? = null
      var moduleInfo: String? = null
      var pageViewUUID: String? = null
      var placement: String? = null
      var max: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moduleInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pageViewUUID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> placement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.SpBeaconInfo(
        adUuid = adUuid,
        moduleInfo = moduleInfo,
        pageViewUUID = pageViewUUID,
        placement = placement,
        max = max
      )
    }

    /**
     * Writes all five names in RESPONSE_NAMES order, with JSON null for absent values. fromJson
     * treats a missing field and an explicit null alike, so a round trip cannot tell them apart.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarousel.SpBeaconInfo,
    ) {
      writer.name("adUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUuid)
      writer.name("moduleInfo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moduleInfo)
      writer.name("pageViewUUID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageViewUUID)
      writer.name("placement")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placement)
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}
