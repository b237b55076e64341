/*
 * Converts ClientServiceSlot to and from JSON with Moshi, passing each field through a delegate
 * adapter built once in the constructor. fromJson matches each name against a fixed Options table.
 * The returned index picks a when branch, which stores the value in a local and clears that
 * field's bit in an Int mask. If all twenty fields were seen, the primary constructor runs;
 * otherwise the Kotlin synthetic defaults constructor is looked up by reflection, cached, and
 * called with the mask so absent fields take their declared defaults. toJson writes all twenty
 * names in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import cxo.fulfillment.SlotIndicator
import java.lang.reflect.Constructor

/**
 * The Moshi instance must be able to supply adapters for SlotIndicator, FulfillmentOption,
 * FulfillmentType, SlotPrice and ServiceProvider. Each adapter is requested once here and reused
 * for every read and write.
 */
class ClientServiceSlotJsonAdapter(moshi: Moshi) : JsonAdapter<ClientServiceSlot>() {

  /**
   * Order matters: selectName returns an index into this list, and each index is tied to one when
   * branch and one mask bit. For example, "price" is index 14 and clears bit 0x4000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "allowedAmendTime", "available", "isAlcoholRestricted", "serviceType", "isVulnerable",
  "slotExpiryTime", "slotIndicator", "endTime", "ineligibleItemCount", "pharmacyIneligibleItemCount", "accessPointId", "fulfillmentOption", "fulfillmentType", "price", "serviceProvider", "slotMetadata", "supportedTimeZone", "startTime", "dayString")

  /**
   * The last argument is a field name Moshi uses in error messages. This one adapter serves every
   * nullable String property.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests java.lang.Boolean rather than the primitive, so a JSON null decodes to
   * null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  private val slotIndicatorAdapter: JsonAdapter<SlotIndicator> = moshi.adapter(SlotIndicator::class.java, emptySet(), "slotIndicator")

  /**
   * This boxed Int adapter lets both item counts decode a JSON null as null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ineligibleItemCount")

  /**
   * Serves the three non-null String properties: accessPointId, supportedTimeZone and dayString. A
   * null it returns is turned into an exception at each read site.
   */
  private val accessPointIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessPointId")

  private val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> = moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentOption")

  private val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> = moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")

  private val priceAdapter: JsonAdapter<SlotPrice?> = moshi.adapter(SlotPrice::class.java, emptySet(), "price")

  private val serviceProviderAdapter: JsonAdapter<ServiceProvider?> = moshi.adapter(ServiceProvider::class.java, emptySet(), "serviceProvider")

  @Volatile
  private var constructorCache: Constructor<ClientServiceSlot>? = null

  override fun fromJson(reader: JsonReader): ClientServiceSlot? {
    reader.beginObject()

    // Each bit cleared in mask marks a parameter that was read from the JSON.
    var mask: Int = -1
    // Every local starts as null whatever the property's default. Null here means either absent or
    // JSON null, and only the mask tells the two apart.
    var id: String? = null
    var allowedAmendTime: String? = null
    var available: Boolean? = null
    var isAlcoholRestricted: Boolean? = null
    var serviceType: String? = null
    var isVulnerable: Boolean? = null
    var slotExpiryTime: String? = null
    var slotIndicator: SlotIndicator? = null
    var endTime: String? = null
    var ineligibleItemCount: Int? = null
    var pharmacyIneligibleItemCount: Int? = null
    var accessPointId: String? = null
    var fulfillmentOption: FulfillmentOption? = null
    var fulfillmentType: FulfillmentType? = null
    var price: SlotPrice? = null
    var serviceProvider: ServiceProvider? = null
    var slotMetadata: String? = null
    var supportedTimeZone: String? = null
    var startTime: String? = null
    var dayString: String? = null

    // selectName consumes a matching name and returns its Options index. For an unlisted name it
    // returns -1 without consuming it, which is why the -1 branch calls skipName before skipValue.
    while (reader.hasNext()) when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        id = stringAdapter.fromJson(reader)
        mask = mask and 0x1.inv()
      }
      1 -> {
        allowedAmendTime = stringAdapter.fromJson(reader)
        mask = mask and 0x2.inv()
      }
      2 -> {
        // A JSON null sets available to null but still clears bit 0x4, so the default false is not
        // applied.
        available = booleanAdapter.fromJson(reader)
        mask = mask and 0x4.inv()
      }
      3 -> {
        isAlcoholRestricted = booleanAdapter.fromJson(reader)
        mask = mask and 0x8.inv()
      }
      4 -> {
        serviceType = stringAdapter.fromJson(reader)
        mask = mask and 0x10.inv()
      }
      5 -> {
        isVulnerable = booleanAdapter.fromJson(reader)
        mask = mask and 0x20.inv()
      }
      6 -> {
        slotExpiryTime = stringAdapter.fromJson(reader)
        mask = mask and 0x40.inv()
      }
      7 -> {
        // A non-null property rejects an explicit JSON null with a JsonDataException naming the
        // property and the reader's path, rather than falling back to the default.
        slotIndicator = slotIndicatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotIndicator", "slotIndicator", reader)
        mask = mask and 0x80.inv()
      }

      8 -> {
        endTime = stringAdapter.fromJson(reader)
        mask = mask and 0x100.inv()
      }

      9 -> {
        ineligibleItemCount = integerAdapter.fromJson(reader)
        mask = mask and 0x200.inv()
      }

      10 -> {
        pharmacyIneligibleItemCount = integerAdapter.fromJson(reader)
        mask = mask and 0x400.inv()
      }

      11 -> {
        accessPointId = accessPointIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
        mask = mask and 0x800.inv()
      }

      12 -> {
        fulfillmentOption = fulfillmentOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentOption", "fulfillmentOption", reader)
        mask = mask and 0x1000.inv()
      }

      13 -> {
        fulfillmentType = fulfillmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentType", "fulfillmentType", reader)
        mask = mask and 0x2000.inv()
      }

      14 -> {
        price = priceAdapter.fromJson(reader)
        mask = mask and 0x4000.inv()
      }

      15 -> {
        serviceProvider = serviceProviderAdapter.fromJson(reader)
        mask = mask and 0x8000.inv()
      }

      16 -> {
        slotMetadata = stringAdapter.fromJson(reader)
        mask = mask and 0x10000.inv()
      }

        17 -> {
            // Reuses the non-null String adapter, so the same null rejection applies as for
            // accessPointId.
            supportedTimeZone = accessPointIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedTimeZone", "supportedTimeZone", reader)
            mask = mask and 0x20000.inv()
        }
        18 -> {
            startTime = stringAdapter.fromJson(reader)
            mask = mask and 0x40000.inv()
        }
        19 -> {
            // A repeated name simply overwrites the earlier value; its bit is already cleared.
            dayString = accessPointIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayString", "dayString", reader);
            mask = mask and 0x80000.inv()
        }
    }

    reader.endObject()
    // Twenty fields clear bits 0 to 19 when all are present, leaving the untouched upper twelve
    // bits as 0xfff00000. The !! casts hold because those non-null fields throw on null when read.
    // If only dayString is missing, mask is 0xfff80000 and the reflective branch runs.
    return if (mask == 0xfff00000.toInt()) {
      // All parameters present, invoke the constructor.
      ClientServiceSlot(
        id, allowedAmendTime, available, isAlcoholRestricted, serviceType, isVulnerable, slotExpiryTime,
        slotIndicator!!, endTime, ineligibleItemCount, pharmacyIneligibleItemCount, accessPointId!!,
        fulfillmentOption!!, fulfillmentType!!, price, serviceProvider, slotMetadata, supportedTimeZone!!,
        startTime, dayString!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ClientServiceSlot> = this.constructorCache ?: ClientServiceSlot::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, String::class.java, SlotIndicator::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          FulfillmentOption::class.java, FulfillmentType::class.java, SlotPrice::class.java,
          ServiceProvider::class.java, String::class.java, String::class.java,
          String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        // Cached after the first lookup, so later reads skip getDeclaredConstructor.
        this.constructorCache = it
      }
       // The synthetic constructor treats each set bit in mask as "use the declared default" for
       // that position. So an absent id becomes an empty string and an absent slotIndicator
       // becomes UNKNOWN, while the trailing null fills the marker parameter.
       localConstructor.newInstance(
        id, allowedAmendTime, available, isAlcoholRestricted, serviceType, isVulnerable, slotExpiryTime, slotIndicator,
         endTime, ineligibleItemCount, pharmacyIneligibleItemCount, accessPointId, fulfillmentOption, fulfillmentType, price,
         serviceProvider, slotMetadata, supportedTimeZone,
        startTime, dayString, mask, null
      )
    }
  }

  /**
   * Every property is written under its own name in Options order, whether null or not. The nested
   * price and serviceProvider go through their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ClientServiceSlot?) {
    // A null top-level value is not written as JSON null by this adapter; wrapping it with
    // nullSafe() covers that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("id");
    stringAdapter.toJson(writer, value_.id);
    writer.name("allowedAmendTime");
    stringAdapter.toJson(writer, value_.allowedAmendTime);
    writer.name("available");
    booleanAdapter.toJson(writer, value_.available);
    writer.name("isAlcoholRestricted");
    booleanAdapter.toJson(writer, value_.isAlcoholRestricted);
    writer.name("serviceType");
    stringAdapter.toJson(writer, value_.serviceType);
    writer.name("isVulnerable");
    booleanAdapter.toJson(writer, value_.isVulnerable);
    writer.name("slotExpiryTime");
    stringAdapter.toJson(writer, value_.slotExpiryTime);
    writer.name("slotIndicator");
    slotIndicatorAdapter.toJson(writer, value_.slotIndicator);
    writer.name("endTime");
    stringAdapter.toJson(writer, value_.endTime);
    writer.name("ineligibleItemCount");
    integerAdapter.toJson(writer, value_.ineligibleItemCount);
    writer.name("pharmacyIneligibleItemCount");
    integerAdapter.toJson(writer, value_.pharmacyIneligibleItemCount);
    writer.name("accessPointId");
    accessPointIdAdapter.toJson(writer, value_.accessPointId);
    writer.name("fulfillmentOption");
    fulfillmentOptionAdapter.toJson(writer, value_.fulfillmentOption);
    writer.name("fulfillmentType");
    fulfillmentTypeAdapter.toJson(writer, value_.fulfillmentType);
    writer.name("price");
    priceAdapter.toJson(writer, value_.price);
    writer.name("serviceProvider");
    serviceProviderAdapter.toJson(writer, value_.serviceProvider);
    writer.name("slotMetadata");
    stringAdapter.toJson(writer, value_.slotMetadata);
    writer.name("supportedTimeZone");
    accessPointIdAdapter.toJson(writer, value_.supportedTimeZone);
    writer.name("startTime");
    stringAdapter.toJson(writer, value_.startTime);
    writer.name("dayString");
    accessPointIdAdapter.toJson(writer, value_.dayString);
    writer.endObject();
  }

  /**
   * The capacity of 39 equals the length of the appended text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ClientServiceSlot)") }
}
