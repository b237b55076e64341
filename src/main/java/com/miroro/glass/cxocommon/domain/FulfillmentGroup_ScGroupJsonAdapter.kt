/*
 * Converts FulfillmentGroup.ScGroup to and from JSON objects through Moshi, with child adapters
 * looked up once when the adapter is built. fromJson reads each key by its index in the options
 * table into a local and clears the matching bit of mask0. When all twenty properties other than
 * groupId were read, it calls the primary constructor. Otherwise it calls a cached reflective
 * defaults constructor with mask0, so that unread properties take their defaults. toJson writes
 * all twenty-one properties in the options order.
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
import cxo.fulfillment.I18nSubTitleType
import cxo.fulfillment.SlotIntent
import java.lang.reflect.Constructor

/**
 * Child adapters are built once from the given Moshi, and several are shared between properties of
 * the same type; the only mutable field is the cached constructor.
 */
class FulfillmentGroup_ScGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FulfillmentGroup.ScGroup>() {
  /**
   * 46 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 24 for
   * "FulfillmentGroup.ScGroup" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FulfillmentGroup.ScGroup").append(')')
  }

  /**
   * selectName returns a key's zero-based position in this list, from groupId at 0 through
   * isWicEligible at 20. fromJson uses that index both as its branch and as the mask0 bit to
   * clear, so the order here must stay in step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "defaultMode",
      "selectedMode", "collapsedItems", "itemGroups", "accessPoint", "reservation", "switchInfo",
      "checkoutable", "checkoutableErrors", "priceDetails", "hasFulfillmentCharges",
      "pickupLocationCount", "liquorBoxPickupInstructions", "noReservationSubTitle", "availableSlots",
      "hasInHomeSlot", "slotIntent", "i18nNoReservationSubTitle", "pickupPerson", "isWicEligible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "groupId")

  private val fulfillmentModeAdapter: JsonAdapter<FulfillmentMode> =
      moshi.adapter<FulfillmentMode>(FulfillmentMode::class.java, emptySet(), "defaultMode")

  private
      val nullableListOfNullableLineItemAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter<List<LineItem>>(Types.newParameterizedType(List::class.java,
      LineItem::class.java), emptySet(), "collapsedItems")

  private val listOfItemGroupAdapter: JsonAdapter<List<ItemGroup>> =
      moshi.adapter<List<ItemGroup>>(Types.newParameterizedType(List::class.java,
      ItemGroup::class.java), emptySet(), "itemGroups")

  private val nullableAccessPointAdapter: JsonAdapter<AccessPoint?> =
      moshi.adapter<AccessPoint?>(AccessPoint::class.java, emptySet(), "accessPoint")

  private val nullableReservationAdapter: JsonAdapter<Reservation?> =
      moshi.adapter<Reservation?>(Reservation::class.java, emptySet(), "reservation")

  private
      val nullableFulfillmentSwitchInfoAdapter: JsonAdapter<FulfillmentSwitchInfo?> =
      moshi.adapter<FulfillmentSwitchInfo?>(FulfillmentSwitchInfo::class.java, emptySet(),
      "switchInfo")

  /**
   * Boxed Boolean adapter shared by checkoutable and hasFulfillmentCharges, both of which keep a
   * JSON null as null.
   */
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

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "pickupLocationCount")

  /**
   * Shared by liquorBoxPickupInstructions and noReservationSubTitle.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "liquorBoxPickupInstructions")

  private
      val listOfNullableAvailableSlotAdapter: JsonAdapter<List<AvailableSlot>> =
      moshi.adapter<List<AvailableSlot>>(Types.newParameterizedType(List::class.java,
      AvailableSlot::class.java), emptySet(), "availableSlots")

  /**
   * Boolean::class.java is the primitive boolean type; this adapter is shared by hasInHomeSlot and
   * isWicEligible, and fromJson accepts no null for either.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasInHomeSlot")

  private val slotIntentAdapter: JsonAdapter<SlotIntent> =
      moshi.adapter<SlotIntent>(SlotIntent::class.java, emptySet(), "slotIntent")

  private
      val nullableI18nSubTitleTypeAdapter: JsonAdapter<I18nSubTitleType?> =
      moshi.adapter<I18nSubTitleType?>(I18nSubTitleType::class.java, emptySet(),
      "i18nNoReservationSubTitle")

  private val pickupPersonAdapter: JsonAdapter<PickupPerson?> =
      moshi.adapter<PickupPerson?>(PickupPerson::class.java, emptySet(), "pickupPerson")

  @Volatile
  private var constructorRef: Constructor<FulfillmentGroup.ScGroup>? = null

  /**
   * Unknown keys are skipped, a repeated key overwrites the earlier value, and a JSON null for any
   * non-null property throws via unexpectedNull. groupId must appear, or missingProperty is thrown
   * after the object closes, on both construction paths.
   */
  public override fun fromJson(reader: JsonReader): FulfillmentGroup.ScGroup {
    var groupId: String? = null
    var defaultMode: FulfillmentMode? = null
    var selectedMode: FulfillmentMode? = null
    var collapsedItems: List<LineItem>? = null
    var itemGroups: List<ItemGroup>? = null
    var accessPoint: AccessPoint? = null
    var reservation: Reservation? = null
    var switchInfo: FulfillmentSwitchInfo? = null
    var checkoutable: Boolean? = null
    var checkoutableErrors: List<CheckoutableError>? = null
    var priceDetails: FulfillmentPriceDetails? = null
    var hasFulfillmentCharges: Boolean? = null
    var pickupLocationCount: Int? = null
    var liquorBoxPickupInstructions: String? = null
    var noReservationSubTitle: String? = null
    var availableSlots: List<AvailableSlot>? = null
    // Starts as false, not null, because its slot in the defaults constructor is a primitive
    // boolean and reflection cannot pass null there. If the key is absent its bit stays set, so
    // any declared default replaces this false; the same holds for isWicEligible.
    var hasInHomeSlot: Boolean? = false
    var slotIntent: SlotIntent? = null
    var i18nNoReservationSubTitle: I18nSubTitleType? = null
    var pickupPerson: PickupPerson? = null
    var isWicEligible: Boolean? = false
    // Starts with all bits set; bit i matches options index i, and a bit still set at the end
    // makes the defaults constructor use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    loop@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the whole value, however nested, are consumed, so the reader sits at
          // the next key.
          reader.skipValue()
          continue@loop
        }
        0 -> {
          // groupId clears no bit; it is checked only at construction, through missingProperty.
          groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "groupId",
              reader)
        }
        1 -> {
          defaultMode = fulfillmentModeAdapter.fromJson(reader) ?: throw unexpectedNull("defaultMode",
              "defaultMode", reader)
          // 0xFFFFFFFD is every bit but bit 1; each branch clears the bit of its own index this
          // way, up to 0xFFEFFFFF clearing bit 20 for isWicEligible.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          selectedMode = fulfillmentModeAdapter.fromJson(reader) ?: throw unexpectedNull("selectedMode",
              "selectedMode", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          collapsedItems = nullableListOfNullableLineItemAdapter.fromJson(reader)
              ?: throw unexpectedNull("collapsedItems", "collapsedItems", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          itemGroups = listOfItemGroupAdapter.fromJson(reader) ?: throw unexpectedNull("itemGroups",
              "itemGroups", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          // An explicit JSON null still clears bit 5, so accessPoint stays null instead of taking
          // its default; the other nullable branches behave alike.
          accessPoint = nullableAccessPointAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          reservation = nullableReservationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          switchInfo = nullableFulfillmentSwitchInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          checkoutable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          checkoutableErrors = listOfCheckoutableErrorAdapter.fromJson(reader)
              ?: throw unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          priceDetails = nullableFulfillmentPriceDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          hasFulfillmentCharges = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          pickupLocationCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          liquorBoxPickupInstructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          noReservationSubTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          availableSlots = listOfNullableAvailableSlotAdapter.fromJson(reader)
              ?: throw unexpectedNull("availableSlots", "availableSlots", reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          // A null for hasInHomeSlot fails the parse rather than falling back to the default or to
          // the initial false.
          hasInHomeSlot = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("hasInHomeSlot", "hasInHomeSlot", reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
        17 -> {
          slotIntent = slotIntentAdapter.fromJson(reader) ?: throw unexpectedNull("slotIntent",
              "slotIntent", reader)
          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }
        18 -> {
          i18nNoReservationSubTitle = nullableI18nSubTitleTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFBFFFF.toInt()
        }
        19 -> {
          // The result is kept even when null, since pickupPerson is typed PickupPerson?.
          pickupPerson = pickupPersonAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFF7FFFF.toInt()
        }
        20 -> {
          isWicEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isWicEligible",
              "isWicEligible", reader)
          mask0 = mask0 and 0xFFEFFFFF.toInt()
        }
      }
    }
    reader.endObject()
    // -2097151 is 0xFFE00001: bits 1 to 20 cleared, and bit 0 plus bits 21 and up set, which
    // happens only when every property but groupId was read. A body without pickupPerson leaves
    // bit 19 set, giving 0xFFE80001 and the reflective path.
    if (mask0 == -2097151) {
      // All parameters with defaults are set, invoke the constructor directly
      return FulfillmentGroup.ScGroup(
          groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
          defaultMode = defaultMode!!,
          selectedMode = selectedMode!!,
          collapsedItems = collapsedItems!!,
          itemGroups = itemGroups!!,
          accessPoint = accessPoint,
          reservation = reservation,
          switchInfo = switchInfo,
          checkoutable = checkoutable,
          checkoutableErrors = checkoutableErrors!!,
          priceDetails = priceDetails,
          hasFulfillmentCharges = hasFulfillmentCharges,
          pickupLocationCount = pickupLocationCount,
          liquorBoxPickupInstructions = liquorBoxPickupInstructions,
          noReservationSubTitle = noReservationSubTitle,
          availableSlots = availableSlots!!,
          hasInHomeSlot = hasInHomeSlot!!,
          slotIntent = slotIntent!!,
          i18nNoReservationSubTitle = i18nNoReservationSubTitle,
          pickupPerson = pickupPerson,
          isWicEligible = isWicEligible!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FulfillmentGroup.ScGroup> = this.constructorRef ?:
          FulfillmentGroup.ScGroup::class.java.getDeclaredConstructor(String::class.java,
          FulfillmentMode::class.java, FulfillmentMode::class.java, List::class.java, List::class.java,
          AccessPoint::class.java, Reservation::class.java, FulfillmentSwitchInfo::class.java,
          Boolean::class.javaObjectType, List::class.java, FulfillmentPriceDetails::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          SlotIntent::class.java, I18nSubTitleType::class.java, PickupPerson::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so later calls skip getDeclaredConstructor. The looked-up list (twenty-one
              // property types, with primitive boolean for hasInHomeSlot and isWicEligible and
              // boxed types for the nullable Boolean and Int, then the int mask and
              // DefaultConstructorMarker) must match the class's synthetic constructor, or
              // NoSuchMethodException is thrown.
              this.constructorRef = it
          }
      // Unread properties go in as null, or as false for the two primitive booleans, and the
      // constructor swaps in defaults wherever mask0 still has a bit set; the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          groupId ?: throw missingProperty("groupId", "groupId", reader),
          defaultMode,
          selectedMode,
          collapsedItems,
          itemGroups,
          accessPoint,
          reservation,
          switchInfo,
          checkoutable,
          checkoutableErrors,
          priceDetails,
          hasFulfillmentCharges,
          pickupLocationCount,
          liquorBoxPickupInstructions,
          noReservationSubTitle,
          availableSlots,
          hasInHomeSlot,
          slotIntent,
          i18nNoReservationSubTitle,
          pickupPerson,
          isWicEligible,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value raises NullPointerException; wrapping the adapter with nullSafe() writes a JSON
   * null instead.
   */
  public override fun toJson(writer: JsonWriter, value: FulfillmentGroup.ScGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options. Nullable properties are passed as they are; if the
    // writer drops nulls, reading the output back leaves those bits set, so such properties return
    // with their defaults rather than null.
    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("defaultMode")
    fulfillmentModeAdapter.toJson(writer, value.defaultMode)
    writer.name("selectedMode")
    fulfillmentModeAdapter.toJson(writer, value.selectedMode)
    writer.name("collapsedItems")
    nullableListOfNullableLineItemAdapter.toJson(writer, value.collapsedItems)
    writer.name("itemGroups")
    listOfItemGroupAdapter.toJson(writer, value.itemGroups)
    writer.name("accessPoint")
    nullableAccessPointAdapter.toJson(writer, value.accessPoint)
    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value.reservation)
    writer.name("switchInfo")
    nullableFulfillmentSwitchInfoAdapter.toJson(writer, value.switchInfo)
    writer.name("checkoutable")
    nullableBooleanAdapter.toJson(writer, value.checkoutable)
    writer.name("checkoutableErrors")
    listOfCheckoutableErrorAdapter.toJson(writer, value.checkoutableErrors)
    writer.name("priceDetails")
    nullableFulfillmentPriceDetailsAdapter.toJson(writer, value.priceDetails)
    writer.name("hasFulfillmentCharges")
    nullableBooleanAdapter.toJson(writer, value.hasFulfillmentCharges)
    writer.name("pickupLocationCount")
    nullableIntAdapter.toJson(writer, value.pickupLocationCount)
    writer.name("liquorBoxPickupInstructions")
    nullableStringAdapter.toJson(writer, value.liquorBoxPickupInstructions)
    writer.name("noReservationSubTitle")
    nullableStringAdapter.toJson(writer, value.noReservationSubTitle)
    writer.name("availableSlots")
    listOfNullableAvailableSlotAdapter.toJson(writer, value.availableSlots)
    writer.name("hasInHomeSlot")
    // hasInHomeSlot and isWicEligible are non-null here and are written as plain true or false.
    booleanAdapter.toJson(writer, value.hasInHomeSlot)
    writer.name("slotIntent")
    slotIntentAdapter.toJson(writer, value.slotIntent)
    writer.name("i18nNoReservationSubTitle")
    nullableI18nSubTitleTypeAdapter.toJson(writer, value.i18nNoReservationSubTitle)
    writer.name("pickupPerson")
    pickupPersonAdapter.toJson(writer, value.pickupPerson)
    writer.name("isWicEligible")
    booleanAdapter.toJson(writer, value.isWicEligible)
    writer.endObject()
  }
}
