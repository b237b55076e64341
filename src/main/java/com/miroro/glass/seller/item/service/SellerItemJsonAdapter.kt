/*
 * Maps a JSON object of 21 seller item fields to and from SellerItem. fromJson matches each name
 * against options by index, reads the value with the adapter for its type and clears that index's
 * bit in mask0. After the object ends, if all of the low 21 bits are cleared, fromJson calls the
 * direct constructor. Otherwise it fetches the Kotlin defaults constructor once by reflection and
 * caches it in constructorRef, and Kotlin applies the declared default for each absent parameter.
 * toJson writes all 21 names in options order, so its output reads back into the same fields.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SellerItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItem>() {
  /**
   * The index of each name here is both the selectName result and the bit cleared in mask0, so
   * reordering or inserting names must move the matching when branch and mask constant;
   * "availiability" and "status_change_desc" are the wire names for availability and
   * statusChangeDesc.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "image", "productName",
      "productBrand", "price", "buyBoxPrice", "skuNumber", "status", "inventoryCount",
      "offerLifeCycleStatus", "modifiedDtm", "gtin", "upc", "fulfilmentType", "condition",
      "wfsEligible", "wfsEnabled", "offerCount", "availiability", "status_change_desc",
      "multiboxComponents")

  /**
   * One String adapter serves all thirteen String properties, not only itemId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Looked up by the boxed Double class, matching the Double? locals that price and buyBoxPrice
   * are read into.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "price")

  /**
   * Shared by inventoryCount and modifiedDtm, both read as boxed Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "inventoryCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "wfsEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "offerCount")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "statusChangeDesc")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "multiboxComponents")

  @Volatile
  private var constructorRef: Constructor<SellerItem>? = null

  override fun fromJson(reader: JsonReader): SellerItem {
    var itemId: String? = null
    var image: String? = null
    var productName: String? = null
    var productBrand: String? = null
    var price: Double? = null
    var buyBoxPrice: Double? = null
    var skuNumber: String? = null
    var status: String? = null
    var inventoryCount: Long? = null
    var offerLifeCycleStatus: String? = null
    var modifiedDtm: Long? = null
    var gtin: String? = null
    var upc: String? = null
    var fulfilmentType: String? = null
    var condition: String? = null
    var wfsEligible: String? = null
    var wfsEnabled: Boolean? = null
    var offerCount: Int? = null
    var availability: String? = null
    var statusChangeDesc: Map<String, String>? = null
    var multiboxComponents: List<String>? = null
    // All 32 bits start set and each branch clears its own bit: reading "price" (index 4) ands
    // with 0xffffffef, clearing bit 4 (value 16). A repeated name overwrites the value and clears
    // the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check follows, so whatever the adapter returns for a JSON null is stored as
          // is, and the bit is cleared anyway: an explicit null counts as present and overrides
          // any default.
          itemId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          productBrand = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          price = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          buyBoxPrice = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          skuNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          inventoryCount = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          offerLifeCycleStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          modifiedDtm = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          gtin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          upc = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          fulfilmentType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          condition = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          wfsEligible = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          wfsEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          offerCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          availability = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // Unlike the other fields, an explicit JSON null for status_change_desc throws, naming
          // both the property and its JSON name.
          statusChangeDesc = mapOfStringStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("statusChangeDesc", "status_change_desc", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          multiboxComponents = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffe00000 means all 21 low bits are cleared, so every name appeared at least once; if only
    // "image" is absent, mask0 stays 0xffe00002 and the reflective path runs.
    return if (mask0 == 0xffe00000.toInt()) {
      SellerItem(
        itemId = itemId,
        image = image,
        productName = productName,
        productBrand = productBrand,
        price = price,
        buyBoxPrice = buyBoxPrice,
        skuNumber = skuNumber,
        status = status,
        inventoryCount = inventoryCount,
        offerLifeCycleStatus = offerLifeCycleStatus,
        modifiedDtm = modifiedDtm,
        gtin = gtin,
        upc = upc,
        fulfilmentType = fulfilmentType,
        condition = condition,
        wfsEligible = wfsEligible,
        wfsEnabled = wfsEnabled,
        multiboxComponents = multiboxComponents,
        offerCount = offerCount,
        availability = availability,
        statusChangeDesc = statusChangeDesc as MutableMap<String, String>
      )
    } else {
      // Reading the field once into a local keeps the null check and the later use on the same
      // value.
      val localConstructorRef = this.constructorRef
      // The parameter types must follow SellerItem's declaration order exactly, ending with the
      // Int mask and the marker type, so a change to SellerItem's properties needs this list and
      // the argument list below updated together.
      val constructorReflectRef =
          localConstructorRef
          ?: SellerItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
			  String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
			  String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
			  String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
			  Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, Map::class.java, List::class.java,
			  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The arguments follow constructor order, where offerCount and availability come before
      // statusChangeDesc and multiboxComponents; mask0 tells which parameters take defaults, and
      // the trailing null fills the marker slot.
      constructorReflectRef.newInstance(
        itemId,
        image,
        productName,
        productBrand,
        price,
        buyBoxPrice,
        skuNumber,
        status,
        inventoryCount,
        offerLifeCycleStatus,
        modifiedDtm,
        gtin,
        upc,
        fulfilmentType,
        condition,
        wfsEligible,
        wfsEnabled,
        offerCount,
        availability,
        statusChangeDesc,
        multiboxComponents,
        mask0,
        null)
    }
  }

  /**
   * Throws on a null value instead of writing null; names go out in options order with the same
   * wire spellings fromJson accepts, so written output reads back.
   */
  override fun toJson(writer: JsonWriter, value_: SellerItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("productBrand")
    stringAdapter.toJson(writer, value_.productBrand)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("buyBoxPrice")
    doubleAdapter.toJson(writer, value_.buyBoxPrice)
    writer.name("skuNumber")
    stringAdapter.toJson(writer, value_.skuNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("inventoryCount")
    longAdapter.toJson(writer, value_.inventoryCount)
    writer.name("offerLifeCycleStatus")
    stringAdapter.toJson(writer, value_.offerLifeCycleStatus)
    writer.name("modifiedDtm")
    longAdapter.toJson(writer, value_.modifiedDtm)
    writer.name("gtin")
    stringAdapter.toJson(writer, value_.gtin)
    writer.name("upc")
    stringAdapter.toJson(writer, value_.upc)
    writer.name("fulfilmentType")
    stringAdapter.toJson(writer, value_.fulfilmentType)
    writer.name("condition")
    stringAdapter.toJson(writer, value_.condition)
    writer.name("wfsEligible")
    stringAdapter.toJson(writer, value_.wfsEligible)
    writer.name("wfsEnabled")
    booleanAdapter.toJson(writer, value_.wfsEnabled)
    writer.name("offerCount")
    intAdapter.toJson(writer, value_.offerCount)
    // This wire spelling must stay identical to the options entry, or written items would lose
    // availability when read back.
    writer.name("availiability")
    stringAdapter.toJson(writer, value_.availability)
    writer.name("status_change_desc")
    mapOfStringStringAdapter.toJson(writer, value_.statusChangeDesc)
    writer.name("multiboxComponents")
    listOfStringAdapter.toJson(writer, value_.multiboxComponents)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of the result: 21 characters of prefix, 10 for SellerItem and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SellerItem").append(')') }
}
