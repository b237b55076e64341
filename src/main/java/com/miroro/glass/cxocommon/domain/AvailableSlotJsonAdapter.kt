/*
 * Converts AvailableSlot to and from a JSON object with five keys, each holding one optional slot
 * variant, and hands each variant to its own adapter taken from the Moshi instance. fromJson skips
 * unknown keys and clears one mask bit for each known key it meets. If all five keys appeared, it
 * calls the primary constructor directly. Otherwise it uses Kotlin's defaults constructor, so
 * absent keys take their declared null defaults. toJson always writes the five names in the same
 * order, whatever the values are.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class AvailableSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableSlot>() {
  /**
   * The index order here decides which when branch, and which mask bit, handles each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("asRegularSlot", "asDynamicExpressSlot", "asUnscheduledSlot", "asInHomeSlot", "asDroneDeliverySlot")

  private val nullableRegularSlotAdapter: JsonAdapter<RegularSlot?> =
      moshi.adapter(RegularSlot::class.java, emptySet(), "asRegularSlot")

  private val nullableDynamicExpressSlotAdapter: JsonAdapter<DynamicExpressSlot?> =
      moshi.adapter(DynamicExpressSlot::class.java, emptySet(), "asDynamicExpressSlot")

  private val nullableUnscheduledSlotAdapter: JsonAdapter<UnscheduledSlot?> =
      moshi.adapter(UnscheduledSlot::class.java, emptySet(), "asUnscheduledSlot")

  private val nullableInHomeSlotAdapter: JsonAdapter<InHomeSlot?> =
      moshi.adapter(InHomeSlot::class.java, emptySet(), "asInHomeSlot")

  private val nullableDroneDeliverySlotAdapter: JsonAdapter<DroneDeliverySlot?> =
      moshi.adapter(DroneDeliverySlot::class.java, emptySet(), "asDroneDeliverySlot")

  @Volatile
  private var constructorCache: Constructor<AvailableSlot>? = null

  public override fun fromJson(reader: JsonReader): AvailableSlot {
    reader.beginObject()
    var asRegularSlot: RegularSlot? = null
    var asDynamicExpressSlot: DynamicExpressSlot? = null
    var asUnscheduledSlot: UnscheduledSlot? = null
    var asInHomeSlot: InHomeSlot? = null
    var asDroneDeliverySlot: DroneDeliverySlot? = null
    // Bits 1, 2, 4, 8 and 16 belong to the five keys, in the same order as options. A document
    // with only asRegularSlot ends with mask -1 & ~1 = -2, which leaves the other four bits set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          asRegularSlot = nullableRegularSlotAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          asDynamicExpressSlot = nullableDynamicExpressSlotAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          asUnscheduledSlot = nullableUnscheduledSlotAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          asInHomeSlot = nullableInHomeSlotAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          asDroneDeliverySlot = nullableDroneDeliverySlotAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()
    // Every field was present, so the primary constructor can be used directly
    if (mask == -32) {
      // Mask -32 means the low five bits are all clear, so every key appeared, even if some of
      // them held JSON null.
      return AvailableSlot(asRegularSlot, asDynamicExpressSlot, asUnscheduledSlot, asInHomeSlot,
          asDroneDeliverySlot)
    }
    val localConstructor = constructorCache
    val result: AvailableSlot = if (localConstructor == null) {
      // The parameter list is the five properties followed by the int default mask and the marker
      // that Kotlin adds to a defaults constructor. If the properties of AvailableSlot change,
      // this list and the mask bits must change with them.
      val constructor =
          AvailableSlot::class.java.getDeclaredConstructor(RegularSlot::class.java,
          DynamicExpressSlot::class.java, UnscheduledSlot::class.java, InHomeSlot::class.java,
          DroneDeliverySlot::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The constructor is cached after the first lookup, so later documents with missing keys
      // skip reflection; a race between threads only repeats the lookup.
      this.constructorCache = constructor
      // Set bits in mask tell the constructor which arguments to replace with their defaults; the
      // trailing marker argument is always null.
      constructor.newInstance(asRegularSlot, asDynamicExpressSlot, asUnscheduledSlot, asInHomeSlot,
          asDroneDeliverySlot, mask, null)
    } else {
      localConstructor.newInstance(asRegularSlot, asDynamicExpressSlot, asUnscheduledSlot,
          asInHomeSlot, asDroneDeliverySlot, mask, null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableSlot?) {
    if (value_ == null) {
      // Null values need the nullSafe wrapper, which handles null itself before this adapter is
      // ever called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asRegularSlot")
    // A null variant is written by its adapter as a JSON null; the writer's serializeNulls setting
    // decides whether this name and value pair appears in the output.
    nullableRegularSlotAdapter.toJson(writer, value_.asRegularSlot)
    writer.name("asDynamicExpressSlot")
    nullableDynamicExpressSlotAdapter.toJson(writer, value_.asDynamicExpressSlot)
    writer.name("asUnscheduledSlot")
    nullableUnscheduledSlotAdapter.toJson(writer, value_.asUnscheduledSlot)
    writer.name("asInHomeSlot")
    nullableInHomeSlotAdapter.toJson(writer, value_.asInHomeSlot)
    writer.name("asDroneDeliverySlot")
    nullableDroneDeliverySlotAdapter.toJson(writer, value_.asDroneDeliverySlot)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(35,
      "GeneratedJsonAdapter(AvailableSlot)")
}
