/*
 * Converts the JSON shape of the ItemCarouselV1 fragment to and from its Kotlin classes, using
 * Apollo's streaming JsonReader and JsonWriter. The outer ItemCarouselV1 adapter reads fifteen
 * top-level fields and passes each nested object to a sibling adapter in this file: ProductsConfig
 * goes to Product, and ViewAllLink goes to ClickThrough. Two of those siblings hand the work to
 * another fragment's adapter: TileOptions uses TileOptionsV1 and Product uses ProductV1. Those two
 * rely on being wrapped with obj(true), so that their rewind call can replay the object they are
 * given.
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
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonBooleanString_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonExpandedCollapsed_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileItemCarouselConfigsItemSelection_ResponseAdapter

object ItemCarouselV1Impl_ResponseAdapter {
  object ItemCarouselV1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1> {
    /**
     * Each index in this list is the case number in the when inside fromJson, so "athModule" is 0
     * and "headerBackgroundColor" is 14. Reordering, inserting or removing a name without
     * renumbering the cases sends values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("athModule", "itemSelection",
          "productsConfig", "subTitle", "tileOptions", "title", "titleColor", "type", "viewAllLink",
          "spBeaconInfo", "shouldShowExpandCollapseCTA", "enableExpandedCollapsed",
          "shouldShowElevation", "isPreviewEnabled", "headerBackgroundColor")

    /**
     * Reads the fields of an object the caller has already opened and leaves closing it to the
     * caller. Fields may arrive in any order, and a name that appears twice keeps the value read
     * last.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1 {
      // Each field starts as null, so any key missing from the response reaches the constructor as
      // null instead of raising an error.
      var __athModule: String? = null
      var __itemSelection: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileItemCarouselConfigsItemSelection? = null
      var __productsConfig:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ProductsConfig? = null
      var __subTitle: String? = null
      var __tileOptions:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.TileOptions? = null
      var __title: String? = null
      var __titleColor: String? = null
      var __type: String? = null
      var __viewAllLink:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ViewAllLink? = null
      var __spBeaconInfo:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.SpBeaconInfo? = null
      var __shouldShowExpandCollapseCTA:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString? = null
      var __enableExpandedCollapsed:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonExpandedCollapsed? = null
      var __shouldShowElevation:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString? = null
      var __isPreviewEnabled:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString? = null
      var __headerBackgroundColor: String? = null
      while(true) {
        // selectName matches the next name against RESPONSE_NAMES and returns its index. For
        // "subTitle" that is 3, so the value is read by NullableStringAdapter. Any result that is
        // not one of the indexes 0 to 14 takes the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __athModule = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping with nullable() turns a JSON null into a Kotlin null; other values go to the
          // generated type adapter.
          1 -> __itemSelection =
              TempoWM_GLASSMobileItemCarouselConfigsItemSelection_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> __productsConfig =
              ProductsConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> __subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tileOptions object so that the TileOptions adapter can rewind
          // it. The plain obj() used for the other nested objects would not allow that replay.
          4 -> __tileOptions =
              TileOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __titleColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __viewAllLink =
              ViewAllLink.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> __spBeaconInfo =
              SpBeaconInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> __shouldShowExpandCollapseCTA =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          11 -> __enableExpandedCollapsed =
              TempoCommonExpandedCollapsed_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> __shouldShowElevation =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> __isPreviewEnabled =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> __headerBackgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every argument is nullable here, so this constructor cannot fail. A response that holds
      // none of the known keys gives an instance whose fields are all null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1(
        athModule = __athModule,
        itemSelection = __itemSelection,
        productsConfig = __productsConfig,
        subTitle = __subTitle,
        tileOptions = __tileOptions,
        title = __title,
        titleColor = __titleColor,
        type = __type,
        viewAllLink = __viewAllLink,
        spBeaconInfo = __spBeaconInfo,
        shouldShowExpandCollapseCTA = __shouldShowExpandCollapseCTA,
        enableExpandedCollapsed = __enableExpandedCollapsed,
        shouldShowElevation = __shouldShowElevation,
        isPreviewEnabled = __isPreviewEnabled,
        headerBackgroundColor = __headerBackgroundColor
      )
    }

    /**
     * Writes all fifteen names in the same order as RESPONSE_NAMES and emits explicit JSON nulls
     * for empty fields. It calls no beginObject or endObject, so the caller must already have an
     * open object. For a nested value, the obj() wrapper supplies it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1
    ) {
      writer.name("athModule")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.athModule)
      writer.name("itemSelection")
      TempoWM_GLASSMobileItemCarouselConfigsItemSelection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.itemSelection)
      writer.name("productsConfig")
      ProductsConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.productsConfig)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("tileOptions")
      // The same obj(true) wrapping as in fromJson. It opens the nested object that TileOptionsV1
      // then fills.
      TileOptions.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tileOptions)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleColor)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("viewAllLink")
      ViewAllLink.obj().nullable().toJson(writer, customScalarAdapters,
          value.viewAllLink)
      writer.name("spBeaconInfo")
      SpBeaconInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.spBeaconInfo)
      writer.name("shouldShowExpandCollapseCTA")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.shouldShowExpandCollapseCTA)
      writer.name("enableExpandedCollapsed")
      TempoCommonExpandedCollapsed_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.enableExpandedCollapsed)
      writer.name("shouldShowElevation")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.shouldShowElevation)
      writer.name("isPreviewEnabled")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.isPreviewEnabled)
      writer.name("headerBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headerBackgroundColor)
    }
  }

  /**
   * TileOptions holds only the TileOptionsV1 fragment. Because of this, it consumes the whole
   * tileOptions object through that fragment's adapter instead of selecting names itself.
   */
  object TileOptions : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.TileOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.TileOptions {
      // Returns the buffered reader to the start of the current object, so TileOptionsV1 sees
      // every field from the beginning. This only works because the parent wrapped this adapter
      // with obj(true).
      reader.rewind()
      val tileOptionsV1 =
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1Impl_ResponseAdapter.TileOptionsV1.fromJson(reader, customScalarAdapters)

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.TileOptions(
        tileOptionsV1 = tileOptionsV1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.TileOptions
    ) {
      // Writes the fragment's fields straight into the object already opened by the parent's
      // obj(true) wrapper, with no extra nesting level.
      com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1Impl_ResponseAdapter.TileOptionsV1.toJson(writer,
          customScalarAdapters, value.tileOptionsV1)
    }
  }

  /**
   * Here both fields are non-null in the model, unlike most fields of the outer carousel.
   */
  object ViewAllLink : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ViewAllLink> {
    val RESPONSE_NAMES: List<String> = listOf("title", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ViewAllLink {
      var __title: String? = null
      var __clickThrough: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ClickThrough? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, and clickThrough is read through obj()
          // with no nullable(). So neither field is expected to be a JSON null.
          0 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "title" or "clickThrough" never appeared in the object, the !! throws a
      // NullPointerException, and the whole fromJson call for the carousel fails with it.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ViewAllLink(
        title = __title!!,
        clickThrough = __clickThrough!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ViewAllLink
    ) {
      // Both names are always written, because the model cannot hold nulls for them.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("clickThrough")
      ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
    }
  }

  /**
   * Follows the same pattern as ViewAllLink: two required fields, with type parsed by the
   * TempoCommonLinkType adapter instead of as a plain string.
   */
  object ClickThrough : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ClickThrough> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ClickThrough {
      var __type: TempoCommonLinkType? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read with the type adapter directly, without nullable(), matching the non-null type in
          // the returned object.
          0 -> __type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "type" or "value" key makes !! throw here, which aborts parsing of the enclosing
      // viewAllLink and of the carousel.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ClickThrough(
        type = __type!!,
        value = __value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ClickThrough
    ) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Every field here is optional. An empty object {} parses to an instance whose five fields are
   * all null.
   */
  object SpBeaconInfo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.SpBeaconInfo> {
    val RESPONSE_NAMES: List<String> = listOf("adUuid", "moduleInfo", "pageViewUUID",
          "placement", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.SpBeaconInfo {
      var __adUuid: String? = null
      var __moduleInfo: String? = null
      var __pageViewUUID: String? = null
      var __placement: String? = null
      var __max: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __adUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __moduleInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __pageViewUUID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __placement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Parsed as a nullable Int, the only numeric field in this file. A JSON null or an
          // absent key leaves it null.
          4 -> __max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.SpBeaconInfo(
        adUuid = __adUuid,
        moduleInfo = __moduleInfo,
        pageViewUUID = __pageViewUUID,
        placement = __placement,
        max = __max
      )
    }

    /**
     * Emits all five names every time, writing null for absent values, so a round trip keeps the
     * set of keys but not their original order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.SpBeaconInfo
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

  /**
   * Wraps a single optional list of products. An empty object gives products = null, while
   * "products": [] gives an empty list.
   */
  object ProductsConfig : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ProductsConfig> {
    val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ProductsConfig {
      var __products:
          List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.Product?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each element is buffered with obj(true) so Product can
          // rewind, each element may be null, and the list itself may be null. For example, [null,
          // {…}] gives a two-element list whose first entry is null.
          0 -> __products =
              Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ProductsConfig(
        products = __products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.ProductsConfig
    ) {
      writer.name("products")
      // Applies the same chain as fromJson in reverse. A null list is written as JSON null, and
      // null entries are written as JSON nulls inside the array.
      Product.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.products)
    }
  }

  /**
   * Like TileOptions, Product is a thin holder for the ProductV1 fragment. It depends on obj(true)
   * buffering from ProductsConfig.
   */
  object Product : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.Product {
      // Goes back to the start of the buffered element object before ProductV1 reads it. Without
      // the buffering in ProductsConfig, this call would not be supported.
      reader.rewind()
      val productV1 =
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1Impl_ResponseAdapter.ProductV1.fromJson(reader, customScalarAdapters)

      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.Product(
        productV1 = productV1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ItemCarouselV1.Product
    ) {
      // Delegates the whole element to ProductV1, which writes its fields into the object opened
      // for this list entry.
      com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1Impl_ResponseAdapter.ProductV1.toJson(writer,
          customScalarAdapters, value.productV1)
    }
  }
}
