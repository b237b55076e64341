/*
 * Converts FulfillmentGroup.MpDeliveryGroup to and from JSON objects through Moshi, handing each
 * property to a child adapter looked up once when the adapter is built. fromJson matches keys by
 * their index in the options table, keeps the values in locals and clears one mask bit per
 * property read. If every property but groupId was read it calls the primary constructor;
 * otherwise it calls a cached defaults constructor by reflection, and the mask picks which
 * parameters take their defaults. toJson writes all fifteen properties in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import cxo.fulfillment.FulfillmentMode
import java.lang.reflect.Constructor

/**
 * All child adapters come from the given Moshi at construction, and the only mutable field is the
 * cached constructor, so one instance can serve repeated calls.
 */
class FulfillmentGroup_MpDeliveryGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FulfillmentGroup.MpDeliveryGroup>() {
  /**
   * 54 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 32 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FulfillmentGroup.MpDeliveryGroup").append(')')
  }

  /**
   * selectName returns a key's zero-based position in this list, so groupId is 0 and sellerId is
   * 14. The when branches in fromJson, and the mask bit each one clears, follow this order, so any
   * change here must be made there too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "defaultMode",
      "selectedMode", "collapsedItems", "startDate", "endDate", "itemGroups", "switchInfo",
      "slaGroups", "checkoutable", "checkoutableErrors", "priceDetails", "accessPoint",
      "reservation", "sellerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "groupId")

  private val fulfillmentModeAdapter: JsonAdapter<FulfillmentMode> =
      moshi.adapter<FulfillmentMode>(FulfillmentMode::class.java, emptySet(), "defaultMode")

  private val listOfLineItemAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter<List<LineItem>>(Types.newParameterizedType(List::class.java,
      LineItem::class.java), emptySet(), "collapsedItems")

  /**
   * Shared by startDate, endDate and sellerId; a JSON null comes back as null, which these
   * properties accept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "startDate")

  private val listOfItemGroupAdapter: JsonAdapter<List<ItemGroup>> =
      moshi.adapter<List<ItemGroup>>(Types.newParameterizedType(List::class.java,
      ItemGroup::class.java), emptySet(), "itemGroups")

  private
      val nullableFulfillmentSwitchInfoAdapter: JsonAdapter<FulfillmentSwitchInfo?> =
      moshi.adapter<FulfillmentSwitchInfo?>(FulfillmentSwitchInfo::class.java, emptySet(),
      "switchInfo")

  private val listOfSlaGroupAdapter: JsonAdapter<List<SlaGroup>> =
      moshi.adapter<List<SlaGroup>>(Types.newParameterizedType(List::class.java,
      SlaGroup::class.java), emptySet(), "slaGroups")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "checkoutable")

  private
      val listOfCheckoutableErrorAdapter: JsonAdapter<List<CheckoutableError>> =
      moshi.adapter<List<CheckoutableError>>(Types.newParameterizedType(List::class.java,
      CheckoutableError::class.java), emptySet(), "checkoutableErrors")

  private
      val nullableFulfillmentPriceDetailsAdapter: JsonAdapter<FulfillmentPriceDetails?> =
      moshi.adapter<FulfillmentPriceDetails?>(FulfillmentPriceDetails::class.java, emptySet(),
      "priceDetails")

  private val nullableAccessPointAdapter: JsonAdapter<AccessPoint?> =
      moshi.adapter<AccessPoint?>(AccessPoint::class.java, emptySet(), "accessPoint")

  private val nullableReservationAdapter: JsonAdapter<Reservation?> =
      moshi.adapter<Reservation?>(Reservation::class.java, emptySet(), "reservation")

  @Volatile
  private var constructorRef: Constructor<FulfillmentGroup.MpDeliveryGroup>? = null

  /**
   * Unknown keys are skipped along with their values, and a repeated key overwrites the earlier
   * value. A JSON null for a non-null property throws via unexpectedNull while reading; a missing
   * groupId throws via missingProperty after endObject, on either construction path.
   */
  public override fun fromJson(reader: JsonReader): FulfillmentGroup.MpDeliveryGroup {
    var groupId: String? = null
    var defaultMode: FulfillmentMode? = null
    var selectedMode: FulfillmentMode? = null
    var collapsedItems: List<LineItem>? = null
    var startDate: String? = null
    var endDate: String? = null
    var itemGroups: List<ItemGroup>? = null
    var switchInfo: FulfillmentSwitchInfo? = null
    var slaGroups: List<SlaGroup>? = null
    var checkoutable: Boolean? = null
    var checkoutableErrors: List<CheckoutableError>? = null
    var priceDetails: FulfillmentPriceDetails? = null
    var accessPoint: AccessPoint? = null
    var reservation: Reservation? = null
    var sellerId: String? = null
    // Starts with all bits set; bit i stands for the property at options index i, and a bit still
    // set at the end tells the defaults constructor to use that parameter's declared default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> reader.also{ 
            it.skipName()
            it.skipValue()
          }
        0 -> {
          // groupId clears no bit; its presence is checked only at construction, through
          // missingProperty.
          groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "groupId",
              reader)
        }
        1 -> {
          defaultMode = fulfillmentModeAdapter.fromJson(reader)
              ?: throw unexpectedNull("defaultMode", "defaultMode", reader)
          // 0xFFFFFFFD is every bit but bit 1, so the AND marks index 1 as read; each later branch
          // clears its own index's bit the same way, e.g. 0xFFFFFFF7 for bit 3.
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          selectedMode = fulfillmentModeAdapter.fromJson(reader)
              ?: throw unexpectedNull("selectedMode", "selectedMode", reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          collapsedItems = listOfLineItemAdapter.fromJson(reader)
              ?: throw unexpectedNull("collapsedItems", "collapsedItems", reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // A JSON null is kept and still clears bit 4, so an explicit null wins over the default.
          startDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
        6 -> {
          itemGroups = listOfItemGroupAdapter.fromJson(reader) ?: throw unexpectedNull("itemGroups",
              "itemGroups", reader)
          mask = mask and 0xFFFFFFBF.toInt()
        }
        7 -> {
          switchInfo = nullableFulfillmentSwitchInfoAdapter.fromJson(reader)
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> {
          slaGroups = listOfSlaGroupAdapter.fromJson(reader) ?: throw unexpectedNull("slaGroups",
              "slaGroups", reader)
          mask = mask and 0xFFFFFEFF.toInt()
        }
        9 -> {
          checkoutable = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xFFFFFDFF.toInt()
        }
        10 -> {
          checkoutableErrors = listOfCheckoutableErrorAdapter.fromJson(reader)
              ?: throw unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
          mask = mask and 0xFFFFFBFF.toInt()
        }
        11 -> {
          priceDetails = nullableFulfillmentPriceDetailsAdapter.fromJson(reader)
          mask = mask and 0xFFFFF7FF.toInt()
        }
        12 -> {
          accessPoint = nullableAccessPointAdapter.fromJson(reader)
          mask = mask and 0xFFFFEFFF.toInt()
        }
        13 -> {
          reservation = nullableReservationAdapter.fromJson(reader)
          mask = mask and 0xFFFFDFFF.toInt()
        }
        14 -> {
          sellerId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFBFFF.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xFFFF8001 has bits 1 to 14 cleared and bit 0 plus the upper bits set, which happens only
    // once all fourteen properties besides groupId were read; leaving out endDate alone gives
    // 0xFFFF8021 and takes the reflective path.
    if (mask == 0xFFFF8001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FulfillmentGroup.MpDeliveryGroup(
          groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
          defaultMode = defaultMode!!,
          selectedMode = selectedMode!!,
          collapsedItems = collapsedItems!!,
          startDate = startDate,
          endDate = endDate,
          itemGroups = itemGroups!!,
          switchInfo = switchInfo,
          slaGroups = slaGroups!!,
          checkoutable = checkoutable,
          checkoutableErrors = checkoutableErrors!!,
          priceDetails = priceDetails,
          accessPoint = accessPoint,
          reservation = reservation,
          sellerId = sellerId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FulfillmentGroup.MpDeliveryGroup> = this.constructorRef ?:
          FulfillmentGroup.MpDeliveryGroup::class.java.getDeclaredConstructor(String::class.java,
          FulfillmentMode::class.java, FulfillmentMode::class.java, List::class.java, String::class.java,
          String::class.java, List::class.java, FulfillmentSwitchInfo::class.java, List::class.java,
          Boolean::class.javaObjectType, List::class.java, FulfillmentPriceDetails::class.java,
          AccessPoint::class.java, Reservation::class.java, String::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so later calls skip getDeclaredConstructor; that lookup's parameter list
              // (the fifteen property types, then the int mask and DefaultConstructorMarker) must
              // match the class's synthetic constructor, or NoSuchMethodException is thrown.
              this.constructorRef = it
          }
      // Properties that were not read go in as null; the constructor replaces those whose mask bit
      // is still set with defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          groupId ?: throw missingProperty("groupId", "groupId", reader),
          defaultMode,
          selectedMode,
          collapsedItems,
          startDate,
          endDate,
          itemGroups,
          switchInfo,
          slaGroups,
          checkoutable,
          checkoutableErrors,
          priceDetails,
          accessPoint,
          reservation,
          sellerId,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value raises NullPointerException; wrapping the adapter with nullSafe() writes a JSON
   * null instead.
   */
  public override fun toJson(writer: JsonWriter,
      value: FulfillmentGroup.MpDeliveryGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are passed as they are; if the writer drops nulls, reading the output
    // back leaves their bits set, so they return with their defaults rather than null.
    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("defaultMode")
    fulfillmentModeAdapter.toJson(writer, value.defaultMode)
    writer.name("selectedMode")
    fulfillmentModeAdapter.toJson(writer, value.selectedMode)
    writer.name("collapsedItems")
    listOfLineItemAdapter.toJson(writer, value.collapsedItems)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("itemGroups")
    listOfItemGroupAdapter.toJson(writer, value.itemGroups)
    writer.name("switchInfo")
    nullableFulfillmentSwitchInfoAdapter.toJson(writer, value.switchInfo)
    writer.name("slaGroups")
    listOfSlaGroupAdapter.toJson(writer, value.slaGroups)
    writer.name("checkoutable")
    nullableBooleanAdapter.toJson(writer, value.checkoutable)
    writer.name("checkoutableErrors")
    listOfCheckoutableErrorAdapter.toJson(writer, value.checkoutableErrors)
    writer.name("priceDetails")
    nullableFulfillmentPriceDetailsAdapter.toJson(writer, value.priceDetails)
    writer.name("accessPoint")
    nullableAccessPointAdapter.toJson(writer, value.accessPoint)
    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value.reservation)
    writer.name("sellerId")
    nullableStringAdapter.toJson(writer, value.sellerId)
    writer.endObject()
  }
}
