/*
 * Converts between JSON objects and DroneDeliverySlot values with Moshi, using one child adapter
 * per property type, all obtained from the Moshi instance when the adapter is built. fromJson
 * walks the object once, matches each name against a fixed table of 28 names, and keeps every
 * decoded value in a local plus one bit in an int mask. If every name was seen it calls the
 * constructor directly; otherwise it hands the values and the mask to a reflectively found
 * defaults constructor, looked up once and cached. toJson writes all 28 properties back in the
 * same fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved in the constructor, so a Moshi instance that cannot build an
 * adapter for one of these types fails here, when the adapter is created, and not on the first
 * parse.
 */
public class DroneDeliverySlotJsonAdapter(moshi: Moshi) :
  JsonAdapter<DroneDeliverySlot>() {
  /**
   * The result comes from StringFormat.build given the literal below; it is used only for display
   * and takes no part in parsing.
   */
  public override fun toString(): String = StringFormat.build(39,
      "GeneratedJsonAdapter(DroneDeliverySlot)")

  /**
   * Position matters here: the name at index i is handled by the when branch numbered i in
   * fromJson and clears bit 1 shl i of the mask. Reordering, inserting or removing a name means
   * changing the branch numbers, the bit values and the constructor argument order together.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("accessPointId", "fulfillmentOption",
      "fulfillmentType", "price", "serviceProvider", "slotMetadata", "supportedTimeZone",
      "startTime", "id", "allowedAmendTime", "available", "isAlcoholRestricted",
      "ineligibleItemCount", "pharmacyIneligibleItemCount", "serviceType", "isVulnerable",
      "slotExpiryTime", "slotIndicator", "endTime", "slaInMins", "nodeAccessType", "isSelectable",
      "maxItemAllowed", "isPrimary", "sla", "isEvergreen", "storeFeeTier", "droneCapacityIndicator")

  /**
   * Shared by accessPointId and supportedTimeZone; fromJson rejects a JSON null for either of them
   * by checking the decoded value.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessPointId")

  public val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> =
      moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentOption")

  public val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> =
      moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")

  public val priceAdapter: JsonAdapter<SlotPrice?> = moshi.adapter(SlotPrice::class.java, emptySet(),
      "price")

  public val serviceProviderAdapter: JsonAdapter<ServiceProvider> =
      moshi.adapter(ServiceProvider::class.java, emptySet(), "serviceProvider")

  /**
   * Shared by every String? property that may stay null. It is also used to write id and the other
   * optional texts.
   */
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "slotMetadata")

  /**
   * Typed Boolean? and built from the boxed Boolean class, so a JSON null decodes to null instead
   * of failing; all six boolean properties use this one adapter.
   */
  public val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  public val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ineligibleItemCount")

  public val slotIndicatorAdapter: JsonAdapter<SlotIndicator?> =
      moshi.adapter(SlotIndicator::class.java, emptySet(), "slotIndicator")

  /**
   * This is the only non-null Int adapter, and it is used just for slaInMins.
   */
  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "slaInMins")

  public val nodeAccessTypeAdapter: JsonAdapter<NodeAccessType?> =
      moshi.adapter(NodeAccessType::class.java, emptySet(), "nodeAccessType")

  public val slaInfoAdapter: JsonAdapter<SlaInfo?> = moshi.adapter(SlaInfo::class.java, emptySet(),
      "sla")

  public val droneCapacityIndicatorAdapter: JsonAdapter<DroneCapacityIndicator?> =
      moshi.adapter(DroneCapacityIndicator::class.java, emptySet(), "droneCapacityIndicator")

  /**
   * Volatile so a constructor stored by one thread is visible to others. Two threads that race may
   * both do the lookup and store the same constructor, which is harmless.
   */
  @Volatile
  public var cachedConstructor: Constructor<DroneDeliverySlot>? = null

  /**
   * Reads exactly one JSON object. Unknown names are skipped, and a repeated name overwrites the
   * earlier value; clearing its bit again changes nothing.
   */
  public override fun fromJson(reader: JsonReader): DroneDeliverySlot {
    var accessPointId: String? = null
    var fulfillmentOption: FulfillmentOption? = null
    var fulfillmentType: FulfillmentType? = null
    var price: SlotPrice? = null
    var serviceProvider: ServiceProvider? = null
    var slotMetadata: String? = null
    var supportedTimeZone: String? = null
    var startTime: String? = null
    // The JSON name "id" is decoded into this local and passed as the id argument.
    var slotId: String? = null
    var allowedAmendTime: String? = null
    var available: Boolean? = null
    var isAlcoholRestricted: Boolean? = null
    var ineligibleItemCount: Int? = null
    var pharmacyIneligibleItemCount: Int? = null
    var serviceType: String? = null
    var isVulnerable: Boolean? = null
    var slotExpiryTime: String? = null
    var slotIndicator: SlotIndicator? = null
    var endTime: String? = null
    // Starts at 0 instead of null because, when the name is absent, this value goes into the
    // constructor's primitive int slot. A null there would fail when unboxed, while 0 is ignored
    // because its mask bit stays set.
    var slaInMins: Int? = 0
    var nodeAccessType: NodeAccessType? = null
    var isSelectable: Boolean? = null
    var maxItemAllowed: Int? = null
    var isPrimary: Boolean? = null
    var sla: SlaInfo? = null
    var isEvergreen: Boolean? = null
    var storeFeeTier: String? = null
    var droneCapacityIndicator: DroneCapacityIndicator? = null
    // All 32 bits start set; each property that is read clears its own bit. A set bit tells the
    // defaults constructor to use the property's declared default in place of the argument.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name against the prebuilt options table and returns its
      // index, or -1 when nothing matches.
      when (reader.selectName(this.options)) {
        -1 -> {
          // The name and then its value must both be skipped to keep the reader positioned at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessPointId = stringAdapter.fromJson(reader)
          // A present but null value for a non-null property fails here with a message naming the
          // property and the reader's path. An absent name never reaches this check.
          if (accessPointId == null) {
            throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          fulfillmentOption = fulfillmentOptionAdapter.fromJson(reader)
          if (fulfillmentOption == null) {
            throw Util.unexpectedNull("fulfillmentOption", "fulfillmentOption", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          fulfillmentType = fulfillmentTypeAdapter.fromJson(reader)
          if (fulfillmentType == null) {
            throw Util.unexpectedNull("fulfillmentType", "fulfillmentType", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // Nullable properties accept JSON null and still clear their bit, so an explicit null is
          // passed as null rather than replaced by the default.
          price = priceAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          serviceProvider = serviceProviderAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          slotMetadata = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          supportedTimeZone = stringAdapter.fromJson(reader)
          if (supportedTimeZone == null) {
            throw Util.unexpectedNull("supportedTimeZone", "supportedTimeZone", reader)
          }
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          slotId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          allowedAmendTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          available = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          isAlcoholRestricted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        12 -> {
          ineligibleItemCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4096.inv())
        }
        13 -> {
          pharmacyIneligibleItemCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (8192.inv())
        }
        14 -> {
          serviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16_384.inv())
        }
        15 -> {
          isVulnerable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (32_768.inv())
        }
        16 -> {
          slotExpiryTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (65_536.inv())
        }
        17 -> {
          slotIndicator = slotIndicatorAdapter.fromJson(reader)
          mask0 = mask0 and (131_072.inv())
        }
        18 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (262_144.inv())
        }
        19 -> {
          // intAdapter throws on JSON null by itself, so in practice the null check below does not
          // fire for this property.
          slaInMins = intAdapter.fromJson(reader)
          if (slaInMins == null) {
            throw Util.unexpectedNull("slaInMins", "slaInMins", reader)
          }
          mask0 = mask0 and (524_288.inv())
        }
        20 -> {
          nodeAccessType = nodeAccessTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1048_576.inv())
        }
        21 -> {
          isSelectable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (2097_152.inv())
        }
        22 -> {
          maxItemAllowed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4194_304.inv())
        }
        23 -> {
          isPrimary = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (8388_608.inv())
        }
        24 -> {
          sla = slaInfoAdapter.fromJson(reader)
          mask0 = mask0 and (16_777_216.inv())
        }
        25 -> {
          isEvergreen = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (33_554_432.inv())
        }
        26 -> {
          storeFeeTier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (67_108_864.inv())
        }
        27 -> {
          droneCapacityIndicator = droneCapacityIndicatorAdapter.fromJson(reader)
          mask0 = mask0 and (134_217_728.inv())
        }
        else -> { }
      }
    }
    reader.endObject()
    // Bits 28 to 31 are never cleared, so 0xf000_0000 means all 28 names were seen. For example,
    // JSON with every name but "price" leaves bit 3 set, so mask0 is 0xf000_0008 and the
    // reflective branch runs.
    if (mask0 == 0xf000_0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return DroneDeliverySlot(
          accessPointId = accessPointId as String,
          fulfillmentOption = fulfillmentOption as FulfillmentOption,
          fulfillmentType = fulfillmentType as FulfillmentType,
          price = price,
          serviceProvider = serviceProvider,
          slotMetadata = slotMetadata,
          supportedTimeZone = supportedTimeZone as String,
          startTime = startTime,
          id = slotId,
          allowedAmendTime = allowedAmendTime,
          available = available,
          isAlcoholRestricted = isAlcoholRestricted,
          ineligibleItemCount = ineligibleItemCount,
          pharmacyIneligibleItemCount = pharmacyIneligibleItemCount,
          serviceType = serviceType,
          isVulnerable = isVulnerable,
          slotExpiryTime = slotExpiryTime,
          slotIndicator = slotIndicator,
          endTime = endTime,
          slaInMins = slaInMins as Int,
          nodeAccessType = nodeAccessType,
          isSelectable = isSelectable,
          maxItemAllowed = maxItemAllowed,
          isPrimary = isPrimary,
          sla = sla,
          isEvergreen = isEvergreen,
          storeFeeTier = storeFeeTier,
          droneCapacityIndicator = droneCapacityIndicator
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DroneDeliverySlot> = this.cachedConstructor ?:
          DroneDeliverySlot::class.java.getDeclaredConstructor(String::class.java,
          FulfillmentOption::class.java, FulfillmentType::class.java, SlotPrice::class.java,
          ServiceProvider::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          SlotIndicator::class.java, String::class.java, Int::class.javaPrimitiveType,
          NodeAccessType::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, SlaInfo::class.java, Boolean::class.javaObjectType,
          String::class.java, DroneCapacityIndicator::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching avoids repeating the reflective lookup on every parse that leaves out a
        // property.
        this.cachedConstructor = it
      }
      // Holds 30 values: 28 property values in declaration order, then the mask, then the marker
      // slot. The count and order must match the parameter list passed to getDeclaredConstructor
      // above.
      val arguments = arrayOfNulls<Any>(30)
      arguments[0] = accessPointId
      arguments[1] = fulfillmentOption
      arguments[2] = fulfillmentType
      arguments[3] = price
      arguments[4] = serviceProvider
      arguments[5] = slotMetadata
      arguments[6] = supportedTimeZone
      arguments[7] = startTime
      arguments[8] = slotId
      arguments[9] = allowedAmendTime
      arguments[10] = available
      arguments[11] = isAlcoholRestricted
      arguments[12] = ineligibleItemCount
      arguments[13] = pharmacyIneligibleItemCount
      arguments[14] = serviceType
      arguments[15] = isVulnerable
      arguments[16] = slotExpiryTime
      arguments[17] = slotIndicator
      arguments[18] = endTime
      // This is 0 when the name was absent, which satisfies the primitive int parameter; bit 19 of
      // the mask then selects the default.
      arguments[19] = slaInMins
      arguments[20] = nodeAccessType
      arguments[21] = isSelectable
      arguments[22] = maxItemAllowed
      arguments[23] = isPrimary
      arguments[24] = sla
      arguments[25] = isEvergreen
      arguments[26] = storeFeeTier
      arguments[27] = droneCapacityIndicator
      // Passed as a boxed Int, which reflection unboxes into the primitive int parameter that
      // precedes the marker.
      arguments[28] = mask0
      // This fills the DEFAULT_CONSTRUCTOR_MARKER parameter; null is accepted because that
      // parameter is a reference type.
      arguments[29] = null
      // Failures thrown inside the constructor arrive wrapped by reflection, not as the original
      // exception.
      return localConstructor.newInstance(*arguments)
    }
  }

  /**
   * Writes all 28 names every time, including those whose value is null. Whether a null is written
   * as JSON null or the pair is dropped depends on the writer's serializeNulls setting. The order
   * follows the options table, except that JSON output does not depend on it.
   */
  public override fun toJson(writer: JsonWriter, value: DroneDeliverySlot?) {
    if (value == null) {
      // Null is not written as JSON null here; callers that need that must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessPointId")
    stringAdapter.toJson(writer, value.accessPointId)
    writer.name("fulfillmentOption")
    fulfillmentOptionAdapter.toJson(writer, value.fulfillmentOption)
    writer.name("fulfillmentType")
    fulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("serviceProvider")
    serviceProviderAdapter.toJson(writer, value.serviceProvider)
    writer.name("slotMetadata")
    nullableStringAdapter.toJson(writer, value.slotMetadata)
    writer.name("supportedTimeZone")
    stringAdapter.toJson(writer, value.supportedTimeZone)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value.startTime)
    // The property is written under "id", the same name fromJson reads it from, so output parses
    // back into the same slot.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("allowedAmendTime")
    nullableStringAdapter.toJson(writer, value.allowedAmendTime)
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)
    writer.name("isAlcoholRestricted")
    booleanAdapter.toJson(writer, value.isAlcoholRestricted)
    writer.name("ineligibleItemCount")
    nullableIntAdapter.toJson(writer, value.ineligibleItemCount)
    writer.name("pharmacyIneligibleItemCount")
    nullableIntAdapter.toJson(writer, value.pharmacyIneligibleItemCount)
    writer.name("serviceType")
    nullableStringAdapter.toJson(writer, value.serviceType)
    writer.name("isVulnerable")
    booleanAdapter.toJson(writer, value.isVulnerable)
    writer.name("slotExpiryTime")
    nullableStringAdapter.toJson(writer, value.slotExpiryTime)
    writer.name("slotIndicator")
    slotIndicatorAdapter.toJson(writer, value.slotIndicator)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.name("slaInMins")
    intAdapter.toJson(writer, value.slaInMins)
    writer.name("nodeAccessType")
    nodeAccessTypeAdapter.toJson(writer, value.nodeAccessType)
    writer.name("isSelectable")
    booleanAdapter.toJson(writer, value.isSelectable)
    writer.name("maxItemAllowed")
    nullableIntAdapter.toJson(writer, value.maxItemAllowed)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value.isPrimary)
    writer.name("sla")
    slaInfoAdapter.toJson(writer, value.sla)
    writer.name("isEvergreen")
    booleanAdapter.toJson(writer, value.isEvergreen)
    writer.name("storeFeeTier")
    nullableStringAdapter.toJson(writer, value.storeFeeTier)
    writer.name("droneCapacityIndicator")
    droneCapacityIndicatorAdapter.toJson(writer, value.droneCapacityIndicator)
    writer.endObject()
  }
}
