/*
 * Converts the product fragment between Apollo's streaming JSON and Kotlin values, with one nested
 * adapter object per sub-object of Product plus one for Product itself. Each fromJson keeps one
 * local per field, loops over reader.selectName(RESPONSE_NAMES), assigns in the branch whose index
 * matches, and builds the value once the object's names run out; each toJson writes the same names
 * in the same order. Nesting is expressed by wrapping a child adapter with obj(), list() and
 * nullable(), so the child reads and writes only fields while the wrapper opens and closes the
 * object or array and handles JSON null. Badges, Flags and Labels have no fields of their own:
 * they rewind the reader and hand the whole object to another fragment's adapter, which depends on
 * their parents wrapping them with obj(true).
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.FulfillmentType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.ProductAvailabilityStatus_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.RxDrugScheduleTypeCode_ResponseAdapter

/**
 * Groups the adapters as singletons whose only state is the read-only RESPONSE_NAMES lists, so the
 * same object can serve any number of reads and writes.
 */
public object ProductImpl_ResponseAdapter {
  /**
   * Adapter for a sub-object that is only a spread of the badges fragment; it owns no fields, so
   * all reading and writing is delegated to BadgesFragmentImpl_ResponseAdapter.
   */
  public object Badges :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Badges> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Badges {
      // Moves the reader back to the start of the current object so the fragment adapter sees
      // every name from the first one; the buffering done by Badges.obj(true) in Product is what
      // gives this call something to go back to.
      reader.rewind()
      // customScalarAdapters is passed through unchanged, so the fragment resolves any custom
      // scalars with the same set the caller supplied.
      val badgesFragment = BadgesFragmentImpl_ResponseAdapter.BadgesFragment.fromJson(reader,
          customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Badges(
        badgesFragment = badgesFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Badges,
    ) {
      // Writes the fragment's fields straight into the enclosing object without opening a new one;
      // the obj(true) wrapper used by Product for the badges field supplies the surrounding
      // braces.
      BadgesFragmentImpl_ResponseAdapter.BadgesFragment.toJson(writer, customScalarAdapters,
          value.badgesFragment)
    }
  }

  /**
   * Adapter for the category sub-object, which carries a single optional path id.
   */
  public object Category :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Category> {
    /**
     * Position in this list is the index selectName returns, so each when branch below must keep
     * the same number as its name here; reordering one side alone would store values in the wrong
     * field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("categoryPathId")

    /**
     * Reads only the fields of an object that is already open; Category.obj() in Product begins
     * the object before this call and ends it after.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Category {
      // Starts null so that a response which omits categoryPathId and one which sends it as null
      // both yield a Category whose id is null.
      var categoryPathId: String? = null
      // Loops once per name in the object; the loop only stops through the else branch.
      while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next known name, skipping names
        // that are not in the list, and signals the end of the object's names with a value that
        // lands in else. Example: {"other":1,"categoryPathId":"x"} skips other, returns 0 for
        // categoryPathId, then ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryPathId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is built after the loop, once the whole object has been read, so if a key
      // appears twice the later assignment wins.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Category(
        categoryPathId = categoryPathId
      )
    }

    /**
     * Writes only the name and value; the braces come from the obj() wrapper in Product around
     * this call.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Category,
    ) {
      writer.name("categoryPathId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryPathId)
    }
  }

  /**
   * Adapter for the current price: an optional number plus two optional text forms.
   */
  public object CurrentPrice :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.CurrentPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "priceString", "priceDisplay")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.CurrentPrice {
      var price: Double? = null
      var priceString: String? = null
      var priceDisplay: String? = null
      // Example trace: {"price":4.97,"priceString":"4.97","unit":"each"} gives index 0, then 1,
      // skips unit, then ends; priceDisplay stays null because its name never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts a JSON number or null, so a null price is kept as null
          // instead of stopping the read.
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.CurrentPrice(
        price = price,
        priceString = priceString,
        priceDisplay = priceDisplay
      )
    }

    /**
     * Writes inside the braces supplied by CurrentPrice.obj() in PriceInfo.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.CurrentPrice,
    ) {
      // Names are written in RESPONSE_NAMES order and null values go out as explicit JSON null
      // rather than being dropped, so every key is present in the output.
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
      writer.name("priceDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceDisplay)
    }
  }

  /**
   * Adapter for the flags field of P13nData; like Labels it is nothing but the product flags and
   * labels fragment, so both go through ProductFlagsLabelsImpl_ResponseAdapter.
   */
  public object Flags :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Flags> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Flags {
      // Same rewind as Badges: P13nData reads flags with Flags.obj(true), which buffers the object
      // so this call can restart from its first name.
      reader.rewind()
      val productFlagsLabels =
          ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.fromJson(reader,
          customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Flags(
        productFlagsLabels = productFlagsLabels
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Flags,
    ) {
      // Writes the fragment's fields into the object opened by the obj(true) wrapper in P13nData.
      ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.toJson(writer, customScalarAdapters,
          value.productFlagsLabels)
    }
  }

  /**
   * Adapter for one element of Product's fulfillmentSummary list.
   */
  public object FulfillmentSummary :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.FulfillmentSummary> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment", "deliveryDate",
        "fulfillmentMethods", "fulfillmentBadge")

    /**
     * All four keys are optional; a summary object carrying none of them still yields a
     * FulfillmentSummary with every field null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.FulfillmentSummary {
      var fulfillment: String? = null
      var deliveryDate: String? = null
      // Stays null both when the key is absent and when it is JSON null; an empty array becomes an
      // empty list, not null.
      var fulfillmentMethods: List<String>? = null
      var fulfillmentBadge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() is the outer wrapper, so only the whole array may be null; each element
          // goes through the non-null StringAdapter. Example: ["A","B"] becomes a two-element
          // list.
          2 -> fulfillmentMethods = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> fulfillmentBadge = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.FulfillmentSummary(
        fulfillment = fulfillment,
        deliveryDate = deliveryDate,
        fulfillmentMethods = fulfillmentMethods,
        fulfillmentBadge = fulfillmentBadge
      )
    }

    /**
     * Writes the four keys inside the braces that the obj() wrapper in Product opens for each list
     * element.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.FulfillmentSummary,
    ) {
      writer.name("fulfillment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment)
      writer.name("deliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
      // Mirrors the read side: a null list is written as JSON null, otherwise as an array of
      // strings.
      writer.name("fulfillmentMethods")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.fulfillmentMethods)
      writer.name("fulfillmentBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillmentBadge)
    }
  }

  /**
   * Adapter for the image sub-object; Product reads it without nullable(), making it the only
   * object field of Product that must be present.
   */
  public object ImageInfo :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ImageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("thumbnailUrl", "id", "name")

    /**
     * Every field inside is optional; the requirement that imageInfo exist is enforced in Product,
     * not here.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ImageInfo {
      var thumbnailUrl: String? = null
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ImageInfo(
        thumbnailUrl = thumbnailUrl,
        id = id,
        name = name
      )
    }

    /**
     * Writes all three keys, with JSON null for missing values, inside the object opened by
     * ImageInfo.obj() in Product.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ImageInfo,
    ) {
      writer.name("thumbnailUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the labels field of P13nData; it mirrors Flags exactly, reading and writing
   * through the same fragment adapter.
   */
  public object Labels :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Labels> {
    /**
     * Reads no name itself; the rewind hands the whole buffered object to the fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Labels {
      // Rewinds to the start of the object buffered by Labels.obj(true) in P13nData before the
      // fragment reads it.
      reader.rewind()
      val productFlagsLabels =
          ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.fromJson(reader,
          customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Labels(
        productFlagsLabels = productFlagsLabels
      )
    }

    /**
     * Output is whatever the fragment adapter writes for productFlagsLabels, placed in the object
     * opened by Labels.obj(true).
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Labels,
    ) {
      ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.toJson(writer, customScalarAdapters,
          value.productFlagsLabels)
    }
  }

  /**
   * Adapter for the list price, with the same two fields as WasPrice, UnitPrice and ShipPrice;
   * each keeps its own adapter because each builds a distinct Product nested type.
   */
  public object ListPrice :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ListPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "priceString")

    /**
     * Example: {"priceString":"9.99"} alone yields ListPrice(price = null, priceString = "9.99");
     * the order of names in the input does not matter, since each branch assigns by index.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ListPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ListPrice(
        price = price,
        priceString = priceString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ListPrice,
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Adapter for the P13nData sub-object, which nests the Flags and Labels fragment holders beside
   * two scalar fields.
   */
  public object P13nData :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.P13nData> {
    public val RESPONSE_NAMES: List<String> = listOf("flags", "labels", "predictedQuantity",
        "seeSimilarLinkEnabled")

    /**
     * flags and labels stay null when their key is missing or JSON null, because nullable() on
     * each wrapper returns null without calling the inner adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.P13nData {
      var flags: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Flags? = null
      var labels: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Labels? = null
      var predictedQuantity: Double? = null
      var seeSimilarLinkEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the flags object before Flags.fromJson runs; that buffering is what
          // the rewind inside Flags relies on.
          0 -> flags = Flags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Same buffered wrapper for labels, needed for the rewind inside Labels.
          1 -> labels = Labels.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> predictedQuantity = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          // Kept as Boolean?, so a missing value stays null and is not read as false.
          3 -> seeSimilarLinkEnabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.P13nData(
        flags = flags,
        labels = labels,
        predictedQuantity = predictedQuantity,
        seeSimilarLinkEnabled = seeSimilarLinkEnabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.P13nData,
    ) {
      writer.name("flags")
      // The write side uses the same obj(true).nullable() chain, so a null flags value becomes
      // JSON null and a present one an object filled by the fragment adapter.
      Flags.obj(true).nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("labels")
      Labels.obj(true).nullable().toJson(writer, customScalarAdapters, value.labels)
      writer.name("predictedQuantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.predictedQuantity)
      writer.name("seeSimilarLinkEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.seeSimilarLinkEnabled)
    }
  }

  /**
   * Adapter for pre-order details; isPreOrder is its one required field.
   */
  public object PreOrder :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PreOrder> {
    public val RESPONSE_NAMES: List<String> = listOf("isPreOrder", "preOrderMessage",
        "preOrderStreetDateMessage", "releaseDate")

    /**
     * Collects all four fields, then enforces isPreOrder when building the value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PreOrder {
      var isPreOrder: Boolean? = null
      var preOrderMessage: String? = null
      var preOrderStreetDateMessage: String? = null
      var releaseDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null BooleanAdapter, so only true or false are accepted here and a JSON
          // null is not stored.
          0 -> isPreOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> preOrderMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> preOrderStreetDateMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isPreOrder!! throws NullPointerException when the key never appeared, and the exception
      // passes out through PreOrder.obj().nullable() and Product.fromJson; the other three fields
      // default to null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PreOrder(
        isPreOrder = isPreOrder!!,
        preOrderMessage = preOrderMessage,
        preOrderStreetDateMessage = preOrderStreetDateMessage,
        releaseDate = releaseDate
      )
    }

    /**
     * Writes isPreOrder with the non-null BooleanAdapter, matching the non-null property it comes
     * from.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PreOrder,
    ) {
      writer.name("isPreOrder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreOrder)
      writer.name("preOrderMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preOrderMessage)
      writer.name("preOrderStreetDateMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.preOrderStreetDateMessage)
      writer.name("releaseDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
    }
  }

  /**
   * Adapter for the price display codes: three optional booleans and one optional string.
   */
  public object PriceDisplayCodes :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceDisplayCodes> {
    public val RESPONSE_NAMES: List<String> = listOf("clearance", "finalCostByWeight",
        "priceDisplayCondition", "rollback")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceDisplayCodes {
      // null, not false, marks a flag that was absent or sent as null, so callers can tell an
      // unsent flag from a false one.
      var clearance: Boolean? = null
      var finalCostByWeight: Boolean? = null
      var priceDisplayCondition: String? = null
      var rollback: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clearance = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> finalCostByWeight = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceDisplayCondition = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> rollback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceDisplayCodes(
        clearance = clearance,
        finalCostByWeight = finalCostByWeight,
        priceDisplayCondition = priceDisplayCondition,
        rollback = rollback
      )
    }

    /**
     * priceDisplayCondition is written as a string between the booleans, in RESPONSE_NAMES order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceDisplayCodes,
    ) {
      writer.name("clearance")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clearance)
      writer.name("finalCostByWeight")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.finalCostByWeight)
      writer.name("priceDisplayCondition")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.priceDisplayCondition)
      writer.name("rollback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rollback)
    }
  }

  /**
   * Adapter for the price block; it only nests the other price adapters and reads no scalar
   * directly.
   */
  public object PriceInfo :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceInfo> {
    /**
     * Eight names, matched by branches 0 to 7 below; adding a price object means appending here
     * and adding the branch with the next number.
     */
    public val RESPONSE_NAMES: List<String> = listOf("priceDisplayCodes", "currentPrice",
        "wasPrice", "listPrice", "unitPrice", "priceRange", "shipPrice", "savingsAmount")

    /**
     * Each local is a nested value or null; a price key missing from the response leaves its own
     * local null without affecting the others.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceInfo {
      var priceDisplayCodes: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceDisplayCodes? = null
      var currentPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.CurrentPrice? = null
      var wasPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.WasPrice? = null
      var listPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ListPrice? = null
      var unitPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.UnitPrice? = null
      var priceRange: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceRange? = null
      var shipPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ShipPrice? = null
      var savingsAmount: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SavingsAmount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough because none of the price adapters rewind;
          // nullable() outside obj() lets a JSON null skip the object entirely and leave the field
          // null.
          0 -> priceDisplayCodes = PriceDisplayCodes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> currentPrice = CurrentPrice.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> wasPrice = WasPrice.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> listPrice = ListPrice.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> unitPrice = UnitPrice.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> priceRange = PriceRange.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> shipPrice = ShipPrice.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> savingsAmount = SavingsAmount.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceInfo(
        priceDisplayCodes = priceDisplayCodes,
        currentPrice = currentPrice,
        wasPrice = wasPrice,
        listPrice = listPrice,
        unitPrice = unitPrice,
        priceRange = priceRange,
        shipPrice = shipPrice,
        savingsAmount = savingsAmount
      )
    }

    /**
     * Every price key is written, with JSON null for the missing ones, in the same order as
     * RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceInfo,
    ) {
      writer.name("priceDisplayCodes")
      PriceDisplayCodes.obj().nullable().toJson(writer, customScalarAdapters,
          value.priceDisplayCodes)
      writer.name("currentPrice")
      CurrentPrice.obj().nullable().toJson(writer, customScalarAdapters,
          value.currentPrice)
      writer.name("wasPrice")
      WasPrice.obj().nullable().toJson(writer, customScalarAdapters, value.wasPrice)
      writer.name("listPrice")
      ListPrice.obj().nullable().toJson(writer, customScalarAdapters, value.listPrice)
      writer.name("unitPrice")
      UnitPrice.obj().nullable().toJson(writer, customScalarAdapters,
          value.unitPrice)
      writer.name("priceRange")
      PriceRange.obj().nullable().toJson(writer, customScalarAdapters,
          value.priceRange)
      writer.name("shipPrice")
      ShipPrice.obj().nullable().toJson(writer, customScalarAdapters, value.shipPrice)
      writer.name("savingsAmount")
      SavingsAmount.obj().nullable().toJson(writer, customScalarAdapters,
          value.savingsAmount)
    }
  }

  /**
   * Adapter for a price range, with minPrice and maxPrice as separate optional numbers.
   */
  public object PriceRange :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceRange> {
    public val RESPONSE_NAMES: List<String> = listOf("minPrice", "maxPrice", "priceString",
        "unitOfMeasure")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceRange {
      // Values are stored as received, with no comparison between minPrice and maxPrice.
      var minPrice: Double? = null
      var maxPrice: Double? = null
      var priceString: String? = null
      var unitOfMeasure: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceRange(
        minPrice = minPrice,
        maxPrice = maxPrice,
        priceString = priceString,
        unitOfMeasure = unitOfMeasure
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceRange,
    ) {
      writer.name("minPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minPrice)
      writer.name("maxPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxPrice)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)
    }
  }

  /**
   * Adapter for the Product fragment itself, the entry point from which every nested adapter above
   * is reached.
   */
  public object Product :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product> {
    /**
     * 36 names, indexes 0 to 35, each with a when branch of the same number below; for example
     * usItemId sits at index 31 and is handled by branch 31, so a new field means appending its
     * name here and adding branch 36.
     */
    public val RESPONSE_NAMES: List<String> = listOf("availabilityStatus", "averageRating",
        "badges", "brand", "canonicalUrl", "classType", "category", "departmentName",
        "fulfillmentBadge", "fulfillmentType", "fulfillmentSummary", "id", "imageInfo", "mediaRating",
        "name", "numberOfReviews", "offerId", "orderLimit", "orderMinLimit", "p13nData",
        "preOrder", "priceInfo", "productType", "salesUnit", "sellerId", "sellerName",
        "sponsoredProduct", "showAtc", "showOptions", "snapEligible", "type", "usItemId",
        "variantCount", "variantCriteria", "weightIncrement", "rxDrugScheduleType")

    /**
     * Reads the fields in whatever order they arrive, then checks the required ones while building
     * the value. Eight fields are required: availabilityStatus, imageInfo, orderLimit,
     * orderMinLimit, salesUnit, usItemId, weightIncrement and rxDrugScheduleType; each is read
     * with a non-null adapter and unwrapped with !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product {
      var availabilityStatus: ProductAvailabilityStatus? = null
      var averageRating: Double? = null
      var badges: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Badges? = null
      var brand: String? = null
      var canonicalUrl: String? = null
      var classType: String? = null
      var category: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.Category? = null
      var departmentName: String? = null
      var fulfillmentBadge: String? = null
      var fulfillmentType: FulfillmentType? = null
      var fulfillmentSummary: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.FulfillmentSummary>? = null
      var id: String? = null
      var imageInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ImageInfo? = null
      var mediaRating: String? = null
      var name: String? = null
      var numberOfReviews: Int? = null
      var offerId: String? = null
      var orderLimit: Double? = null
      var orderMinLimit: Double? = null
      var p13nData: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.P13nData? = null
      var preOrder: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PreOrder? = null
      var priceInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.PriceInfo? = null
      var productType: String? = null
      var salesUnit: String? = null
      var sellerId: String? = null
      var sellerName: String? = null
      var sponsoredProduct: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SponsoredProduct? = null
      var showAtc: Boolean? = null
      var showOptions: Boolean? = null
      var snapEligible: Boolean? = null
      var type: String? = null
      var usItemId: String? = null
      var variantCount: Int? = null
      var variantCriteria: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantCriterium?>? = null
      var weightIncrement: Double? = null
      var rxDrugScheduleType: RxDrugScheduleTypeCode? = null
      // The loop ends when selectName reports no further names; a duplicate key overwrites the
      // earlier value, since each branch is a plain assignment.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Enum read without nullable(), so JSON null is not accepted here; how an unknown enum
          // string is treated is up to ProductAvailabilityStatus_ResponseAdapter.
          0 -> availabilityStatus = ProductAvailabilityStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the badges object because Badges.fromJson rewinds before passing it
          // to the badges fragment adapter.
          2 -> badges =
              Badges.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> canonicalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> classType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Category needs no buffering, so the plain obj() streams the object straight through.
          6 -> category =
              Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> departmentName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> fulfillmentBadge = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() around the enum adapter lets a JSON null leave fulfillmentType null without
          // calling FulfillmentType_ResponseAdapter.
          9 -> fulfillmentType = FulfillmentType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Order of wrappers matters: obj() per element, list() for the array, nullable() for the
          // whole, so the array may be null but each element must be an object. Example:
          // [{"fulfillment":"X"}] gives a one-element list whose other fields are null.
          10 -> fulfillmentSummary =
              FulfillmentSummary.obj().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() here, so a JSON null imageInfo is not accepted; the object must be
          // present and is unwrapped with !! below.
          12 -> imageInfo = ImageInfo.obj().fromJson(reader,
              customScalarAdapters)
          13 -> mediaRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> numberOfReviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // orderLimit, orderMinLimit and weightIncrement use the non-null DoubleAdapter and are
          // unwrapped with !!, so each must arrive as a number.
          17 -> orderLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> orderMinLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> p13nData =
              P13nData.obj().nullable().fromJson(reader,
              customScalarAdapters)
          20 -> preOrder =
              PreOrder.obj().nullable().fromJson(reader,
              customScalarAdapters)
          21 -> priceInfo =
              PriceInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          22 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // salesUnit and usItemId use the non-null StringAdapter and are unwrapped with !!, so
          // both must arrive as strings.
          23 -> salesUnit = StringAdapter.fromJson(reader, customScalarAdapters)
          24 -> sellerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> sellerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> sponsoredProduct =
              SponsoredProduct.obj().nullable().fromJson(reader,
              customScalarAdapters)
          27 -> showAtc = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> showOptions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          29 -> snapEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          30 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> usItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          32 -> variantCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Two nullable() layers: the inner one allows null entries inside the array, the outer
          // one allows the whole array to be null. Example: [null,{"name":"Color"}] becomes a
          // two-element list whose first entry is null.
          33 -> variantCriteria =
              VariantCriterium.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          34 -> weightIncrement = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Required enum; it is the last name in RESPONSE_NAMES and the last !! below.
          35 -> rxDrugScheduleType = RxDrugScheduleTypeCode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its field never appeared, so an incomplete response
      // fails here, after the whole object has been consumed, instead of producing a partial
      // Product.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product(
        availabilityStatus = availabilityStatus!!,
        averageRating = averageRating,
        badges = badges,
        brand = brand,
        canonicalUrl = canonicalUrl,
        classType = classType,
        category = category,
        departmentName = departmentName,
        fulfillmentBadge = fulfillmentBadge,
        fulfillmentType = fulfillmentType,
        fulfillmentSummary = fulfillmentSummary,
        id = id,
        imageInfo = imageInfo!!,
        mediaRating = mediaRating,
        name = name,
        numberOfReviews = numberOfReviews,
        offerId = offerId,
        orderLimit = orderLimit!!,
        orderMinLimit = orderMinLimit!!,
        p13nData = p13nData,
        preOrder = preOrder,
        priceInfo = priceInfo,
        productType = productType,
        salesUnit = salesUnit!!,
        sellerId = sellerId,
        sellerName = sellerName,
        sponsoredProduct = sponsoredProduct,
        showAtc = showAtc,
        showOptions = showOptions,
        snapEligible = snapEligible,
        type = type,
        usItemId = usItemId!!,
        variantCount = variantCount,
        variantCriteria = variantCriteria,
        weightIncrement = weightIncrement!!,
        rxDrugScheduleType = rxDrugScheduleType!!
      )
    }

    /**
     * Writes all 36 fields in RESPONSE_NAMES order, each with the same adapter chain as its read
     * branch; the braces come from whatever wrapper or caller invokes this method.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product,
    ) {
      // The enum is written with its non-null adapter, matching the required availabilityStatus
      // property.
      writer.name("availabilityStatus")
      ProductAvailabilityStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.availabilityStatus)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
      writer.name("badges")
      // Uses obj(true) like the read side; the wrapper opens the object that Badges.toJson then
      // fills with the fragment's fields.
      Badges.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.badges)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("canonicalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
      writer.name("classType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.classType)
      writer.name("category")
      Category.obj().nullable().toJson(writer,
          customScalarAdapters, value.category)
      writer.name("departmentName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departmentName)
      writer.name("fulfillmentBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillmentBadge)
      writer.name("fulfillmentType")
      FulfillmentType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.fulfillmentType)
      writer.name("fulfillmentSummary")
      // The list is written element by element through FulfillmentSummary.obj(), so each element
      // gets its own braces inside the array.
      FulfillmentSummary.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.fulfillmentSummary)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageInfo")
      // Written without nullable(), matching the non-null imageInfo property.
      ImageInfo.obj().toJson(writer, customScalarAdapters, value.imageInfo)
      writer.name("mediaRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaRating)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("numberOfReviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfReviews)
      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("orderLimit")
      // Required numbers are written with the non-null DoubleAdapter, mirroring how they were
      // read.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.orderLimit)
      writer.name("orderMinLimit")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.orderMinLimit)
      writer.name("p13nData")
      P13nData.obj().nullable().toJson(writer, customScalarAdapters,
          value.p13nData)
      writer.name("preOrder")
      PreOrder.obj().nullable().toJson(writer, customScalarAdapters,
          value.preOrder)
      writer.name("priceInfo")
      PriceInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.priceInfo)
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
      writer.name("salesUnit")
      StringAdapter.toJson(writer, customScalarAdapters, value.salesUnit)
      writer.name("sellerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellerId)
      writer.name("sellerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellerName)
      writer.name("sponsoredProduct")
      SponsoredProduct.obj().nullable().toJson(writer,
          customScalarAdapters, value.sponsoredProduct)
      writer.name("showAtc")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAtc)
      writer.name("showOptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showOptions)
      writer.name("snapEligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.snapEligible)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("usItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.usItemId)
      writer.name("variantCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.variantCount)
      writer.name("variantCriteria")
      // Same double-nullable chain as the read side: a null list becomes JSON null, and null
      // entries become null inside the array.
      VariantCriterium.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.variantCriteria)
      writer.name("weightIncrement")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.weightIncrement)
      writer.name("rxDrugScheduleType")
      RxDrugScheduleTypeCode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.rxDrugScheduleType)
    }
  }

  /**
   * Adapter for the savings amount; its number is named amount rather than price, unlike the four
   * other price objects.
   */
  public object SavingsAmount :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SavingsAmount> {
    public val RESPONSE_NAMES: List<String> = listOf("amount", "priceString")

    /**
     * Example: {"amount":2.0,"priceString":"2.00"} yields SavingsAmount(amount = 2.0, priceString
     * = "2.00").
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SavingsAmount {
      var amount: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SavingsAmount(
        amount = amount,
        priceString = priceString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SavingsAmount,
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Adapter for the ship price, same shape as ListPrice.
   */
  public object ShipPrice :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ShipPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "priceString")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ShipPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ShipPrice(
        price = price,
        priceString = priceString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.ShipPrice,
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Adapter for the sponsored-product data: four optional strings.
   */
  public object SponsoredProduct :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SponsoredProduct> {
    /**
     * Keys are matched exactly, including case, so spQs and spTags must arrive with this spelling
     * to be picked up.
     */
    public val RESPONSE_NAMES: List<String> = listOf("clickBeacon", "viewBeacon", "spQs", "spTags")

    /**
     * All four strings are stored exactly as read; nothing here parses or checks their content.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SponsoredProduct {
      var clickBeacon: String? = null
      var viewBeacon: String? = null
      var spQs: String? = null
      var spTags: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clickBeacon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> viewBeacon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> spQs = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> spTags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SponsoredProduct(
        clickBeacon = clickBeacon,
        viewBeacon = viewBeacon,
        spQs = spQs,
        spTags = spTags
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.SponsoredProduct,
    ) {
      writer.name("clickBeacon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickBeacon)
      writer.name("viewBeacon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewBeacon)
      writer.name("spQs")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spQs)
      writer.name("spTags")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spTags)
    }
  }

  /**
   * Adapter for the unit price, same shape as ListPrice and ShipPrice.
   */
  public object UnitPrice :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.UnitPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "priceString")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.UnitPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.UnitPrice(
        price = price,
        priceString = priceString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.UnitPrice,
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Adapter for one entry of Product's variantCriteria list; it in turn reads a list of
   * VariantList entries.
   */
  public object VariantCriterium :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantCriterium> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "variantList")

    /**
     * variantList starts null and stays null when the key is missing.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantCriterium {
      var name: String? = null
      var variantList: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantList?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same two-level nullable chain as variantCriteria in Product: both the array and each
          // of its entries may be null.
          1 -> variantList = VariantList.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantCriterium(
        name = name,
        variantList = variantList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantCriterium,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("variantList")
      VariantList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.variantList)
    }
  }

  /**
   * Adapter for one variant entry, holding only a swatch image URL.
   */
  public object VariantList :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantList> {
    public val RESPONSE_NAMES: List<String> = listOf("swatchImageUrl")

    /**
     * An entry without a swatchImageUrl key still builds, with the URL null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantList {
      var swatchImageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> swatchImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantList(
        swatchImageUrl = swatchImageUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.VariantList,
    ) {
      writer.name("swatchImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.swatchImageUrl)
    }
  }

  /**
   * Adapter for the earlier price, same shape as ListPrice.
   */
  public object WasPrice :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.WasPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("price", "priceString")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.WasPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.WasPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes both keys, with null values as JSON null, inside the braces supplied by
     * WasPrice.obj() in PriceInfo.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product.WasPrice,
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }
}
