/*
 * Converts ACCFulfillmentGroup to and from a JSON object with five named fields, passing each
 * field to a Moshi adapter for its type. fromJson records in a bit mask which fields appeared.
 * When all five were present, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, so absent fields take their declared defaults,
 * and it caches that constructor in constructorRef after the first lookup. toJson always writes
 * all five names in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.ItemGroupType
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ACCFulfillmentGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ACCFulfillmentGroup>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("collapsedItems", "itemGroupType", "reservation",
      "suggestedSlotAvailability", "itemGroups")

  private val collapsedItemsAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(),
      "collapsedItems")

  private val itemGroupTypeAdapter: JsonAdapter<ItemGroupType> =
      moshi.adapter(ItemGroupType::class.java, emptySet(), "itemGroupType")

  private val reservationAdapter: JsonAdapter<Reservation?> =
      moshi.adapter(Reservation::class.java, emptySet(), "reservation")

  private val suggestedSlotAvailabilityAdapter: JsonAdapter<SuggestedSlotAvailability?> =
      moshi.adapter(SuggestedSlotAvailability::class.java, emptySet(), "suggestedSlotAvailability")

  private val itemGroupsAdapter: JsonAdapter<List<ItemGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemGroup::class.java), emptySet(), "itemGroups")

  @Volatile
  private var constructorRef: Constructor<ACCFulfillmentGroup>? = null

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(ACCFulfillmentGroup): 20 + 1 + 19 + 1
   * characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("ACCFulfillmentGroup").append(')')
  }

  public override fun fromJson(reader: JsonReader): ACCFulfillmentGroup {
    var collapsedItems: List<LineItem>? = null
    var itemGroupType: ItemGroupType? = null
    var reservation: Reservation? = null
    var suggestedSlotAvailability: SuggestedSlotAvailability? = null
    var itemGroups: List<ItemGroup>? = null
    // All bits start set. Reading the field at options index i clears bit i, so a bit that is
    // still set marks a field that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          collapsedItems = collapsedItemsAdapter.fromJson(reader)
          // A JSON null for a non-nullable field fails with an error naming the field and path,
          // instead of falling back to the default.
          if (collapsedItems == null) {
            throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          itemGroupType = itemGroupTypeAdapter.fromJson(reader)
          if (itemGroupType == null) {
            throw Util.unexpectedNull("itemGroupType", "itemGroupType", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // reservation and suggestedSlotAvailability accept null. An explicit null still clears
          // the bit, so the value stays null.
          reservation = reservationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          suggestedSlotAvailability = suggestedSlotAvailabilityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          itemGroups = itemGroupsAdapter.fromJson(reader)
          if (itemGroups == null) {
            throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Names that are not in options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every field was read, so the
    // non-null assertions below cannot fail.
    if (mask0 == 0xffffffe0.toInt()) {
      return ACCFulfillmentGroup(
        collapsedItems = collapsedItems!!,
        itemGroupType = itemGroupType!!,
        reservation = reservation,
        suggestedSlotAvailability = suggestedSlotAvailability,
        itemGroups = itemGroups!!
      )
    } else {
      val localConstructor: Constructor<ACCFulfillmentGroup> =
          this.constructorRef ?:
          ACCFulfillmentGroup::class.java.getDeclaredConstructor(List::class.java,
          ItemGroupType::class.java, Reservation::class.java, SuggestedSlotAvailability::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults. If only
      // collapsedItems and itemGroups were read, bits 1 to 3 stay set (mask 0xffffffee), so
      // itemGroupType becomes UNKNOWN and both optional objects become null.
      return localConstructor.newInstance(collapsedItems, itemGroupType, reservation,
          suggestedSlotAvailability, itemGroups, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ACCFulfillmentGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collapsedItems")
    collapsedItemsAdapter.toJson(writer, value.collapsedItems)
    writer.name("itemGroupType")
    itemGroupTypeAdapter.toJson(writer, value.itemGroupType)
    writer.name("reservation")
    reservationAdapter.toJson(writer, value.reservation)
    writer.name("suggestedSlotAvailability")
    suggestedSlotAvailabilityAdapter.toJson(writer, value.suggestedSlotAvailability)
    writer.name("itemGroups")
    itemGroupsAdapter.toJson(writer, value.itemGroups)
    writer.endObject()
  }
}
