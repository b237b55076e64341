/*
 * Converts between JSON objects and ShipmentItem, with one key per property and one nested adapter
 * per value type: String, boxed Int, ShipToAddress and List<String>. fromJson reads keys in any
 * order, skips unknown ones, and clears bit i of mask0 when the key at index i of options is read.
 * If all thirteen keys appeared, the data class constructor runs directly. Otherwise a cached
 * synthetic constructor receives the mask, so every unread property takes its default. toJson
 * writes all thirteen keys in declaration order.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShipmentItemJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentItem>() {
  /**
   * Each key's position here is both its selectName index and its mask bit; adding or reordering
   * keys means renumbering the when branches, the mask constants and the -8192 check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipmentId", "inboundOrderId",
      "updatedExpectedDeliveryDate", "actualDeliveryDate", "createdDate", "shipmentUnits",
      "receivedUnits", "shipToAddress", "carrierName", "shipmentStatus", "trackingNo",
      "shipmentCarrierType", "poType")

  /**
   * This one String adapter serves all nine String properties, although it was fetched under the
   * name shipmentId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "shipmentId")

  /**
   * The boxed Integer type matches the nullable Int? properties shipmentUnits and receivedUnits.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "shipmentUnits")

  private val shipToAddressAdapter: JsonAdapter<ShipToAddress> =
      moshi.adapter<ShipToAddress>(ShipToAddress::class.java, emptySet(), "shipToAddress")

  /**
   * The parameterized List<String> type gives the adapter the element type it needs for
   * trackingNo.
   */
  private val trackingNoAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types
      .newParameterizedType(List::class.java, String::class.java), emptySet(), "trackingNo")

  @Volatile
  private var constructorRef: Constructor<ShipmentItem>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShipmentItem").append(')') }

  override fun fromJson(reader: JsonReader): ShipmentItem {
    // -1 starts with all 32 bits set, enough for the 13 properties; a set bit means that property
    // uses its default.
    var mask0 = -1
    reader.beginObject()
    var shipmentId: String? = null
    var inboundOrderId: String? = null
    var updatedExpectedDeliveryDate: String? = null
    var actualDeliveryDate: String? = null
    var createdDate: String? = null
    var shipmentUnits: Int? = null
    var receivedUnits: Int? = null
    var shipToAddress: ShipToAddress? = null
    var carrierName: String? = null
    var shipmentStatus: String? = null
    var trackingNo: List<String>? = null
    var shipmentCarrierType: String? = null
    var poType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shipmentId = stringAdapter.fromJson(reader)
          // Each branch ANDs with ~(1 shl i): -2 for bit 0, -3 for bit 1, -5 for bit 2, and so on
          // up to -4097 for bit 12.
          mask0 = mask0 and (-2)
        }
        1 -> {
          inboundOrderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-3)
        }
        2 -> {
          updatedExpectedDeliveryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-5)
        }
        3 -> {
          actualDeliveryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-9)
        }
        4 -> {
          createdDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-17)
        }
        5 -> {
          shipmentUnits = integerAdapter.fromJson(reader)
          mask0 = mask0 and (-33)
        }
        6 -> {
          receivedUnits = integerAdapter.fromJson(reader)
          mask0 = mask0 and (-65)
        }
        7 -> {
          shipToAddress = shipToAddressAdapter.fromJson(reader)
          mask0 = mask0 and (-129)
        }
        8 -> {
          carrierName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-257)
        }
        9 -> {
          shipmentStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-513)
        }
        10 -> {
          trackingNo = trackingNoAdapter.fromJson(reader)
          // The bit is cleared whatever the adapter returns, so a null from it overrides the
          // default.
          mask0 = mask0 and (-1025)
        }
        11 -> {
          shipmentCarrierType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-2049)
        }
        12 -> {
          poType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (-4097)
        }
        -1 -> {
          // Unknown keys are consumed along with their whole value, nested or not, so the loop
          // stays on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8192 is ~0x1FFF, the value left once bits 0 through 12 are all cleared. Example: reading
    // only shipmentId and poType gives -1 & -2 & -4097 = -4098, so the reflective path runs and
    // the other eleven properties take their defaults.
    return if (mask0 == -8192) {// Every property with a default was read, so no defaults are needed.
        ShipmentItem(
            shipmentId = shipmentId,
            inboundOrderId = inboundOrderId,
            updatedExpectedDeliveryDate = updatedExpectedDeliveryDate,
            actualDeliveryDate = actualDeliveryDate,
            createdDate = createdDate,
            shipmentUnits = shipmentUnits,
            receivedUnits = receivedUnits,
            shipToAddress = shipToAddress,
            carrierName = carrierName,
            shipmentStatus = shipmentStatus,
            trackingNo = trackingNo,
            shipmentCarrierType = shipmentCarrierType,
            poType = poType
        )
    } else {
      // The parameter types follow ShipmentItem's declaration order. The two Int? properties
      // compile to boxed Integer, so they need javaObjectType, while the mask is a primitive int;
      // any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<ShipmentItem> = this.constructorRef ?:
          ShipmentItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
           Int::class.javaObjectType, ShipToAddress::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments mirror the type list above: thirteen values, then mask0, then null for the
      // marker.
      localConstructor.newInstance(shipmentId, inboundOrderId, updatedExpectedDeliveryDate,
          actualDeliveryDate, createdDate, shipmentUnits, receivedUnits, shipToAddress, carrierName,
          shipmentStatus, trackingNo, shipmentCarrierType, poType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShipmentItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, null values included; JsonWriter drops a null pair unless
    // serializeNulls is on.
    writer.beginObject()
    writer.name("shipmentId")
    stringAdapter.toJson(writer, value.shipmentId)
    writer.name("inboundOrderId")
    stringAdapter.toJson(writer, value.inboundOrderId)
    writer.name("updatedExpectedDeliveryDate")
    stringAdapter.toJson(writer, value.updatedExpectedDeliveryDate)
    writer.name("actualDeliveryDate")
    stringAdapter.toJson(writer, value.actualDeliveryDate)
    writer.name("createdDate")
    stringAdapter.toJson(writer, value.createdDate)
    writer.name("shipmentUnits")
    integerAdapter.toJson(writer, value.shipmentUnits)
    writer.name("receivedUnits")
    integerAdapter.toJson(writer, value.receivedUnits)
    writer.name("shipToAddress")
    shipToAddressAdapter.toJson(writer, value.shipToAddress)
    writer.name("carrierName")
    stringAdapter.toJson(writer, value.carrierName)
    writer.name("shipmentStatus")
    stringAdapter.toJson(writer, value.shipmentStatus)
    writer.name("trackingNo")
    trackingNoAdapter.toJson(writer, value.trackingNo)
    writer.name("shipmentCarrierType")
    stringAdapter.toJson(writer, value.shipmentCarrierType)
    writer.name("poType")
    stringAdapter.toJson(writer, value.poType)
    writer.endObject()
  }
}
