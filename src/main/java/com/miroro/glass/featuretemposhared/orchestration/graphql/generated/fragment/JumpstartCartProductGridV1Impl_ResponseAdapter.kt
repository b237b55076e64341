/*
 * Converts the JSON of a product grid fragment into immutable model objects and back again, with
 * one adapter object per nested model. Reading begins at the JumpstartCartProductGridV1 adapter,
 * which passes each sub-object to ModuleCta, SecondaryCTA or ProductGridResponseV1. Those pass on
 * in turn to ClickThrough, ClickThrough1, Product, ProductsConfig and Product1. Product and
 * Product1 hand the whole object to the shared ProductV1 fragment adapter. Every adapter is a
 * stateless singleton that reads fields in any order but writes them in a fixed order.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileProductGridConfigsDisplayMode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileProductGridConfigsDisplayMode_ResponseAdapter

/**
 * Groups the adapters so that each nested model type has a matching adapter under the same simple
 * name.
 */
object JumpstartCartProductGridV1Impl_ResponseAdapter {
  object JumpstartCartProductGridV1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1> {
    /**
     * The index of each name in this list is the branch number in the when of fromJson, so
     * reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayMode", "moduleCta", "secondaryCTA",
        "productGridResponseV1", "title", "type")

    /**
     * Every field starts as null and keeps that value if its key never appears, so a response
     * without these keys still builds an object whose fields are all null. Because each branch
     * reassigns a var, a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1 {
      var displayMode: TempoWM_GLASSMobileProductGridConfigsDisplayMode? = null
      var moduleCta: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ModuleCta? = null
      var secondaryCTA: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.SecondaryCTA? = null
      var productGridResponseV1: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductGridResponseV1?>? = null
      var title: String? = null
      var type: String? = null
      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has
        // no more names, which reaches else and ends the loop; the enclosing obj() wrapper then
        // closes the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayMode = TempoWM_GLASSMobileProductGridConfigsDisplayMode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> moduleCta = ModuleCta.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> secondaryCTA = SecondaryCTA.obj().nullable().fromJson(reader, customScalarAdapters)
          // The adapters are applied from the inside out: element objects may be null, the array
          // becomes a List, and the whole list may be null. For example, [null, {...}] gives a
          // two-element list whose first entry is null, while a JSON null gives null for the whole
          // list.
          3 -> productGridResponseV1 = ProductGridResponseV1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field here is checked for null, which is unlike ModuleCta and ClickThrough below, where
      // a missing key is fatal.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1(
        displayMode = displayMode,
        moduleCta = moduleCta,
        secondaryCTA = secondaryCTA,
        productGridResponseV1 = productGridResponseV1,
        title = title,
        type = type
      )
    }

    /**
     * All six names are always written in this fixed order, and a null value is written as JSON
     * null instead of leaving the key out. A read followed by a write can therefore add keys and
     * change their order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1
    ) {
      writer.name("displayMode")
      TempoWM_GLASSMobileProductGridConfigsDisplayMode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayMode)
      writer.name("moduleCta")
      ModuleCta.obj().nullable().toJson(writer,
          customScalarAdapters, value.moduleCta)
      writer.name("secondaryCTA")
      SecondaryCTA.obj().nullable().toJson(writer,
          customScalarAdapters, value.secondaryCTA)
      writer.name("productGridResponseV1")
      ProductGridResponseV1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.productGridResponseV1)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * ModuleCta and SecondaryCTA have the same shape, but each builds its own model type and uses
   * its own click-through adapter.
   */
  object ModuleCta : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ModuleCta> {
    val RESPONSE_NAMES: List<String> = listOf("title", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ModuleCta {
      var title: String? = null
      var clickThrough: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so this branch accepts only a JSON string.
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The plain obj() wrapper reads the nested object straight from the stream, without the
          // buffering that Product needs.
          1 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either key is absent, the matching var is still null and !!
      // throws a NullPointerException, so the whole fragment fails to parse.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ModuleCta(
        title = title!!,
        clickThrough = clickThrough!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ModuleCta
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("clickThrough")
      ClickThrough.obj().toJson(writer, customScalarAdapters,
          value.clickThrough)
    }
  }

  /**
   * Reads the link target of ModuleCta: a link type parsed by the enum adapter for
   * TempoCommonLinkType, and a required string value.
   */
  object ClickThrough : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter decides how unknown link type strings are mapped, and this code does
          // not check the result.
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type or value key makes !! throw here, in the same way as ModuleCta.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough(
        type = type!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough
    ) {
      writer.name("type")
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Both fields are optional. products is a list of products that may hold null, and
   * productsConfig is a nested object that holds a second list of that kind.
   */
  object ProductGridResponseV1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductGridResponseV1> {
    val RESPONSE_NAMES: List<String> = listOf("products", "productsConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductGridResponseV1 {
      var products: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product?>? = null
      var productsConfig: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductsConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the element object to be buffered before Product reads it. Product
          // depends on this because it rewinds the reader to the start of the object.
          0 -> products = Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> productsConfig = ProductsConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductGridResponseV1(
        products = products,
        productsConfig = productsConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductGridResponseV1
    ) {
      writer.name("products")
      // The writer uses the same buffered wrapping as the reader, so the object is opened and
      // closed here while Product writes only the fields inside it.
      Product.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.products)
      writer.name("productsConfig")
      ProductsConfig.obj().nullable().toJson(writer,
          customScalarAdapters, value.productsConfig)
    }
  }

  /**
   * Has no RESPONSE_NAMES of its own: the product object is not split into keys here but handed
   * whole to the ProductV1 fragment adapter, and the result is wrapped.
   */
  object Product : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product {
      // Moves the reader back to the first field of the current object so that ProductV1 sees
      // every key. This works only with a reader that can rewind, which the obj(true) buffering at
      // the call sites provides.
      reader.rewind()
      // ProductV1 reads the fields until the end of the object but does not consume its closing
      // brace; the enclosing obj(true) adapter closes it.
      val productV1 = ProductV1Impl_ResponseAdapter.ProductV1.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product(
        productV1 = productV1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product
    ) {
      // Writes the ProductV1 fields directly into the object that the caller's obj(true) has
      // already opened, so the fragment's fields end up at the top level of each product object.
      ProductV1Impl_ResponseAdapter.ProductV1.toJson(writer, customScalarAdapters, value.productV1)
    }
  }

  /**
   * Holds the second, optional product list of the grid under its own products key. Its elements
   * go through Product1, not Product.
   */
  object ProductsConfig : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductsConfig> {
    val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductsConfig {
      var products: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the same buffered, nullable-element, nullable-list chain as
          // ProductGridResponseV1.products, for the same reason: Product1 rewinds the reader.
          0 -> products = Product1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductsConfig(
        products = products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ProductsConfig
    ) {
      writer.name("products")
      Product1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Works like Product but builds the separate Product1 model type, so the two product lists
   * cannot be swapped without a conversion.
   */
  object Product1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product1 {
      // Rewinds for the same reason as Product, so it too needs the buffered obj(true) wrapper at
      // its call site.
      reader.rewind()
      val productV1 = ProductV1Impl_ResponseAdapter.ProductV1.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product1(
        productV1 = productV1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.Product1
    ) {
      // Writes the fragment's fields into the object that the caller opened, in the same way as
      // Product.toJson.
      ProductV1Impl_ResponseAdapter.ProductV1.toJson(writer, customScalarAdapters, value.productV1)
    }
  }

  /**
   * Has the same title and clickThrough layout as ModuleCta, but produces SecondaryCTA and parses
   * its link through ClickThrough1.
   */
  object SecondaryCTA : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.SecondaryCTA> {
    val RESPONSE_NAMES: List<String> = listOf("title", "clickThrough")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.SecondaryCTA {
      var title: String? = null
      var clickThrough: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here goes to a non-nullable obj() adapter. Only an absent key is seen
          // later as a null var.
          1 -> clickThrough = ClickThrough1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required in the same way as ModuleCta. A missing title or clickThrough
      // throws a NullPointerException, which ends parsing of the whole grid.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.SecondaryCTA(
        title = title!!,
        clickThrough = clickThrough!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.SecondaryCTA
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("clickThrough")
      ClickThrough1.obj().toJson(writer, customScalarAdapters,
          value.clickThrough)
    }
  }

  /**
   * Matches ClickThrough field for field but builds ClickThrough1, the model type that
   * SecondaryCTA requires.
   */
  object ClickThrough1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough1> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough1 {
      var type: TempoCommonLinkType? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws on a missing type or value, the same as ClickThrough.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough1(
        type = type!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.JumpstartCartProductGridV1.ClickThrough1
    ) {
      writer.name("type")
      // The link type is written through the enum's own adapter, so its string form is the one
      // that adapter produces when reading.
      TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
