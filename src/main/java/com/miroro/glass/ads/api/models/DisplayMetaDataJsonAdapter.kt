/*
 * Converts DisplayMetaData to and from JSON objects with Moshi, mapping seventeen keys onto
 * properties of the same names. Reading fills one local per key and clears that key's bit in a
 * presence mask. When the object ends, the mask decides between calling the constructor directly
 * and calling Kotlin's synthetic default-argument constructor by reflection, whose lookup is
 * cached in a volatile field. Writing emits every property in one fixed order through three shared
 * delegate adapters.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DisplayMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayMetaData>() {
  /**
   * Key order defines the indices that selectName returns, so the when branches in fromJson and
   * the bits they clear must stay aligned with this list; index 13 is cacheBuster and index 16 is
   * impressionId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("advertiserId", "campaignId",
      "lineItemId", "creativeId", "templateId", "categoryId", "taxonomyId", "categoryName",
      "deviceType", "pageType", "pageId", "keyword", "adLocation", "cacheBuster", "isInternal",
      "clientIp", "impressionId")

  /**
   * One nullable String adapter serves all fifteen string properties; the name passed here only
   * labels Moshi's error if the adapter cannot be built.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "advertiserId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "cacheBuster")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isInternal")

  /**
   * Holds the reflective constructor after its first lookup; volatile so other threads see the
   * cached value, and concurrent first calls at worst each look it up and store an equivalent
   * Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DisplayMetaData>? = null

  override fun fromJson(reader: JsonReader): DisplayMetaData {
    var advertiserId: String? = null
    var campaignId: String? = null
    var lineItemId: String? = null
    var creativeId: String? = null
    var templateId: String? = null
    var categoryId: String? = null
    var taxonomyId: String? = null
    var categoryName: String? = null
    var deviceType: String? = null
    var pageType: String? = null
    var pageId: String? = null
    var keyword: String? = null
    var adLocation: String? = null
    var cacheBuster = 0L
    var isInternal = false
    var clientIp: String? = null
    var impressionId: String? = null
    // Starts with all 32 bits set; reading key i clears bit i, so a bit below bit 17 that is still
    // set afterwards means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is stored as null and still clears the bit, so the result holds
          // null rather than the property's default.
          advertiserId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          campaignId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          lineItemId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          creativeId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          templateId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          categoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          taxonomyId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          categoryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          deviceType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          pageType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          pageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          keyword = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          adLocation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          // A JSON null here throws a JsonDataException naming both the property and the JSON key,
          // because the Long property cannot hold null.
          cacheBuster = longAdapter.fromJson(reader) ?: throw unexpectedNull("cacheBuster",
              "cacheBuster", reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          isInternal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInternal",
              "isInternal", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          clientIp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          impressionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value,
          // including any nested object or array, must be skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 is the mask with bits 0 to 16 all cleared, meaning every one of the seventeen
    // keys appeared, so no default is needed and the primary constructor is called directly.
    if (mask0 == 0xfffe0000.toInt()) {
      return DisplayMetaData(
          advertiserId = advertiserId,
          campaignId = campaignId,
          lineItemId = lineItemId,
          creativeId = creativeId,
          templateId = templateId,
          categoryId = categoryId,
          taxonomyId = taxonomyId,
          categoryName = categoryName,
          deviceType = deviceType,
          pageType = pageType,
          pageId = pageId,
          keyword = keyword,
          adLocation = adLocation,
          cacheBuster = cacheBuster,
          isInternal = isInternal,
          clientIp = clientIp,
          impressionId = impressionId
      )
    } else {
      // Example: {"advertiserId":"a","cacheBuster":5} clears only bits 0 and 13, leaving mask0 =
      // 0xffffdffe, so this branch runs; the parameter types must match the property order, then
      // the int mask and the marker, or the lookup throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val constructor =
          this.constructorRef ?: DisplayMetaData::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Locals go in property order; for each parameter whose mask bit is set, the constructor
      // ignores the passed value, such as the initial 0L or false, and uses the declared default.
      // The trailing null fills the marker slot.
      return constructor.newInstance(
          advertiserId,
          campaignId,
          lineItemId,
          creativeId,
          templateId,
          categoryId,
          taxonomyId,
          categoryName,
          deviceType,
          pageType,
          pageId,
          keyword,
          adLocation,
          cacheBuster,
          isInternal,
          clientIp,
          impressionId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DisplayMetaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seventeen keys are written on every call in the options order; null strings go to the
    // delegate adapter, and whether a key then appears depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("advertiserId")
    stringAdapter.toJson(writer, value.advertiserId)
    writer.name("campaignId")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("lineItemId")
    stringAdapter.toJson(writer, value.lineItemId)
    writer.name("creativeId")
    stringAdapter.toJson(writer, value.creativeId)
    writer.name("templateId")
    stringAdapter.toJson(writer, value.templateId)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("taxonomyId")
    stringAdapter.toJson(writer, value.taxonomyId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value.deviceType)
    writer.name("pageType")
    stringAdapter.toJson(writer, value.pageType)
    writer.name("pageId")
    stringAdapter.toJson(writer, value.pageId)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("adLocation")
    stringAdapter.toJson(writer, value.adLocation)
    writer.name("cacheBuster")
    longAdapter.toJson(writer, value.cacheBuster)
    writer.name("isInternal")
    booleanAdapter.toJson(writer, value.isInternal)
    writer.name("clientIp")
    stringAdapter.toJson(writer, value.clientIp)
    writer.name("impressionId")
    stringAdapter.toJson(writer, value.impressionId)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result, GeneratedJsonAdapter(DisplayMetaData).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DisplayMetaData").append(')') }
}
