/*
 * Converts DeliveryDetails to and from a JSON object with nine keys, using Moshi adapters for
 * strings, the delivery option type, two list types and plain and nullable booleans. fromJson
 * reads keys in any order, stores each in a local and clears that key's bit in an int mask. The
 * mask then picks the plain constructor when all nine keys were present. Otherwise it picks
 * Kotlin's default-argument constructor, looked up by reflection once and cached in
 * constructorRef. toJson writes all nine keys in declaration order on every call.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fulfillment.RawStyledString
import java.lang.reflect.Constructor

class DeliveryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryDetails>() {
  /**
   * selectName returns the position of a key in this list, and position n pairs with mask bit 1
   * shl n below; keep the two in step when editing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryInstructions",
      "deliveryOption", "availableDeliveryOptions", "showAvailableDeliveryOptions",
      "needAccessCode", "isUnsafeLocation", "isAccessCodeInvalid", "hasUnsafeLocationReturns",
      "deliveryInstructionDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryInstructions")

  private val deliveryOptionAdapter: JsonAdapter<RawStyledString> =
      moshi.adapter(RawStyledString::class.java, emptySet(), "deliveryOption")

  /**
   * Built from a parameterized List type so elements are decoded as RawStyledString rather than as
   * untyped values.
   */
  private val availableDeliveryOptionsAdapter: JsonAdapter<List<RawStyledString>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RawStyledString::class.java),
      emptySet(), "availableDeliveryOptions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showAvailableDeliveryOptions")

  /**
   * Shared by all four tri-state flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needAccessCode")

  private val deliveryInstructionDetailsAdapter: JsonAdapter<List<DeliveryInstructionDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DeliveryInstructionDetails::class.java), emptySet(), "deliveryInstructionDetails")

  /**
   * Caches the reflected constructor; volatile so other threads see it once set, and concurrent
   * first calls only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryDetails>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeliveryDetails").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryDetails {
    reader.beginObject()
    // All 32 bits start set; a bit still set after the loop marks a parameter missing from the
    // JSON.
    var mask = -1
    var deliveryInstructions: String? = null
    var deliveryOption: RawStyledString? = null
    var availableDeliveryOptions: List<RawStyledString>? = null
    // Used only if the key appears; otherwise its bit stays set and the constructor supplies the
    // default instead of this false.
    var showAvailableDeliveryOptions: Boolean = false
    var needAccessCode: Boolean? = null
    var isUnsafeLocation: Boolean? = null
    var isAccessCodeInvalid: Boolean? = null
    var hasUnsafeLocationReturns: Boolean? = null
    var deliveryInstructionDetails: List<DeliveryInstructionDetails>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // For non-null fields, JSON null is an error raised through Util.unexpectedNull rather
          // than a request for the default.
          deliveryInstructions =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryInstructions",
              "deliveryInstructions", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          deliveryOption =
              deliveryOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryOption",
              "deliveryOption", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          availableDeliveryOptions =
              availableDeliveryOptionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availableDeliveryOptions", "availableDeliveryOptions",
              reader)
          mask = mask and 4.inv()
        }
        3 -> {
          showAvailableDeliveryOptions =
              booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showAvailableDeliveryOptions",
              "showAvailableDeliveryOptions", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          // Null is a legal value here and still clears the bit, so an explicit null is passed
          // through instead of the default.
          needAccessCode = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          isUnsafeLocation = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          isAccessCodeInvalid = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          hasUnsafeLocationReturns = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          deliveryInstructionDetails =
              deliveryInstructionDetailsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deliveryInstructionDetails", "deliveryInstructionDetails",
              reader)
          mask = mask and 256.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 to 8 cleared, one per key. Example: input with only
    // deliveryInstructions and deliveryOption clears bits 0 and 1, leaving 0xfffffffc (-4), so the
    // reflective path fills the other seven from defaults. A repeated key overwrites its value and
    // clears the same bit again, leaving this test unchanged.
    return if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeliveryDetails(
        deliveryInstructions = deliveryInstructions as String,
        deliveryOption = deliveryOption as RawStyledString,
        availableDeliveryOptions = availableDeliveryOptions as List<RawStyledString>,
        showAvailableDeliveryOptions = showAvailableDeliveryOptions,
        needAccessCode = needAccessCode,
        isUnsafeLocation = isUnsafeLocation,
        isAccessCodeInvalid = isAccessCodeInvalid,
        hasUnsafeLocationReturns = hasUnsafeLocationReturns,
        deliveryInstructionDetails = deliveryInstructionDetails as List<DeliveryInstructionDetails>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeliveryDetails> = this.constructorRef ?:
          DeliveryDetails::class.java.getDeclaredConstructor(String::class.java,
              RawStyledString::class.java, List::class.java, Boolean::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The types given to getDeclaredConstructor must match DeliveryDetails' parameters in order,
      // with both lists as raw List, followed by Int and the marker class, or the lookup fails.
      // Arguments are then the nine values, the mask whose set bits make placeholders be replaced
      // by defaults, and a null marker.
      localConstructor.newInstance(
        deliveryInstructions,
        deliveryOption,
        availableDeliveryOptions,
        /* showAvailableDeliveryOptions = */ showAvailableDeliveryOptions,
        /* needAccessCode = */ needAccessCode,
        /* isUnsafeLocation = */ isUnsafeLocation,
        /* isAccessCodeInvalid = */ isAccessCodeInvalid,
        /* hasUnsafeLocationReturns = */ hasUnsafeLocationReturns,
        deliveryInstructionDetails,
        /* mask = */ mask,
        /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeliveryDetails?) {
    // Null input throws; wrapping with nullSafe() makes null write as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow the same order as options; the four flags go through the nullable adapter, so a
    // null flag reaches the writer as null.
    writer.beginObject()
    writer.name("deliveryInstructions")
    stringAdapter.toJson(writer, value.deliveryInstructions)
    writer.name("deliveryOption")
    deliveryOptionAdapter.toJson(writer, value.deliveryOption)
    writer.name("availableDeliveryOptions")
    availableDeliveryOptionsAdapter.toJson(writer, value.availableDeliveryOptions)
    writer.name("showAvailableDeliveryOptions")
    booleanAdapter.toJson(writer, value.showAvailableDeliveryOptions)
    writer.name("needAccessCode")
    nullableBooleanAdapter.toJson(writer, value.needAccessCode)
    writer.name("isUnsafeLocation")
    nullableBooleanAdapter.toJson(writer, value.isUnsafeLocation)
    writer.name("isAccessCodeInvalid")
    nullableBooleanAdapter.toJson(writer, value.isAccessCodeInvalid)
    writer.name("hasUnsafeLocationReturns")
    nullableBooleanAdapter.toJson(writer, value.hasUnsafeLocationReturns)
    writer.name("deliveryInstructionDetails")
    deliveryInstructionDetailsAdapter.toJson(writer, value.deliveryInstructionDetails)
    writer.endObject()
  }
}
