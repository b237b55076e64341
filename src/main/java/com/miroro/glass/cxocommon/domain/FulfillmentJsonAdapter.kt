/*
 * Converts Fulfillment objects to and from JSON with Moshi, using one delegate adapter per
 * property type, all obtained from the Moshi instance when this adapter is built. fromJson walks
 * the object's keys once. It stores each recognised value in a local and clears that property's
 * bit in a 24-bit presence mask, and it skips unknown keys. When every key was seen it calls the
 * Fulfillment constructor directly. Otherwise it calls a reflected constructor that takes the mask
 * so the class can fill unseen properties with its defaults, and that constructor is looked up
 * once and cached. toJson writes all 24 properties in one fixed order and rejects a null value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fulfillment.FulfillmentIntent
import java.lang.reflect.Constructor

class FulfillmentJsonAdapter(moshi: Moshi) : JsonAdapter<Fulfillment>() {
    /**
     * Key names in the order selectName indexes them. Position i is case i in fromJson and bit 1
     * shl i in the mask, so inserting or reordering a name shifts both and must be mirrored in
     * fromJson and in the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayStoreSnackBarMessage", "deliveryAddress", "deliveryDetails", "deliveryStore", "pickupStoreDetails",
        "pickupChoices", "reservation", "alternatePickupPerson", "primaryPickupPerson", "fulfillmentGroups", "accessPoint",
        "suggestedSlotAvailability", "homepageBookslotDetails", "storeId", "intent", "isExplicitIntent", "shouldExpandGlobalIntentModule",
        "assortmentIntent", "showPindrop", "isDefaultStore", "nextWeeklyReservation", "moqLineItemId", "signatureRequiredItems",
        "pharmacyStores")

    /**
     * Shared by displayStoreSnackBarMessage and shouldExpandGlobalIntentModule, and the boxed
     * Boolean type lets JSON null come through as null. The trailing name is only a hint Moshi
     * uses in lookup error messages, so one adapter can serve several properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayStoreSnackBarMessage")

    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "deliveryAddress")

    private val deliveryDetailsAdapter: JsonAdapter<DeliveryDetails?> = moshi.adapter(DeliveryDetails::class.java, emptySet(), "deliveryDetails")

    private val deliveryStoreAdapter: JsonAdapter<DeliveryStore?> = moshi.adapter(DeliveryStore::class.java, emptySet(), "deliveryStore")

    private val pickupStoreDetailsAdapter: JsonAdapter<PickupStoreDetails?> = moshi.adapter(PickupStoreDetails::class.java, emptySet(), "pickupStoreDetails")

    /**
     * Built for java.util.List<PickupChoice>, with the element adapter resolved by Moshi. fromJson
     * treats a JSON null here as an error, not as an empty list.
     */
    private val pickupChoicesAdapter: JsonAdapter<List<PickupChoice>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, PickupChoice::class.java),
        emptySet(), "pickupChoices")

    /**
     * Also reads and writes nextWeeklyReservation.
     */
    private val reservationAdapter: JsonAdapter<Reservation?> = moshi.adapter(Reservation::class.java, emptySet(), "reservation")

    /**
     * Used for both alternatePickupPerson and primaryPickupPerson.
     */
    private val pickupPersonAdapter: JsonAdapter<PickupPerson?> = moshi.adapter(PickupPerson::class.java, emptySet(), "alternatePickupPerson")

    private val fulfillmentGroupsAdapter: JsonAdapter<List<FulfillmentGroup>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FulfillmentGroup::class.java),
        emptySet(), "fulfillmentGroups")

    private val accessPointAdapter: JsonAdapter<AccessPoint?> = moshi.adapter(AccessPoint::class.java, emptySet(), "accessPoint")

    private val suggestedSlotAvailabilityAdapter: JsonAdapter<SuggestedSlotAvailability?> = moshi.adapter(SuggestedSlotAvailability::class.java, emptySet(), "suggestedSlotAvailability")

    private val homepageBookslotDetailsAdapter: JsonAdapter<HomepageBookslotDetails?> = moshi.adapter(HomepageBookslotDetails::class.java, emptySet(), "homepageBookslotDetails")

    /**
     * Boxed Int, so storeId may be null both in the JSON and in the object.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "storeId")

    private val intentAdapter: JsonAdapter<FulfillmentIntent> = moshi.adapter(FulfillmentIntent::class.java, emptySet(), "intent")

    /**
     * Primitive boolean adapter shared by isExplicitIntent, showPindrop and isDefaultStore, which
     * the class holds as non-null values.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExplicitIntent")

    /**
     * Serves assortmentIntent and moqLineItemId, and fromJson rejects a JSON null for both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assortmentIntent")

    /**
     * This adapter and pharmacyStoresAdapter are declared nullable. fromJson keeps a JSON null
     * from either one without throwing, unlike the pickupChoices and fulfillmentGroups lists.
     */
    private val slaGroupsAdapter: JsonAdapter<List<SlaGroup>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, SlaGroup::class.java),
        emptySet(), "signatureRequiredItems")

    private val pharmacyStoresAdapter: JsonAdapter<List<PharmacyStore>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, PharmacyStore::class.java),
        emptySet(), "pharmacyStores")

    @Volatile
    private var constructorCache: Constructor<Fulfillment>? = null

    /**
     * Expects the reader at the start of a JSON object and leaves it past the matching end. A
     * repeated key overwrites the earlier value, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): Fulfillment {
        reader.beginObject()
        var displayStoreSnackBarMessage: Boolean? = null
        var deliveryAddress: Address? = null
        var deliveryDetails: DeliveryDetails? = null
        var deliveryStore: DeliveryStore? = null
        var pickupStoreDetails: PickupStoreDetails? = null
        var pickupChoices: List<PickupChoice>? = null
        var reservation: Reservation? = null
        var alternatePickupPerson: PickupPerson? = null
        var primaryPickupPerson: PickupPerson? = null
        var fulfillmentGroups: List<FulfillmentGroup>? = null
        var accessPoint: AccessPoint? = null
        var suggestedSlotAvailability: SuggestedSlotAvailability? = null
        var homepageBookslotDetails: HomepageBookslotDetails? = null
        var storeId: Int? = null
        var intent: FulfillmentIntent? = null
        // The primitive flags start false, but a flag's local value reaches the class only when
        // its key was read. Otherwise its still-set bit makes the constructor use the class's own
        // default.
        var isExplicitIntent = false
        var shouldExpandGlobalIntentModule: Boolean? = null
        var assortmentIntent: String? = null
        var showPindrop = false
        var isDefaultStore = false
        var nextWeeklyReservation: Reservation? = null
        var moqLineItemId: String? = null
        var signatureRequiredItems: List<SlaGroup>? = null
        var pharmacyStores: List<PharmacyStore>? = null
        // A cleared bit marks a property read from the JSON; set bits make the constructor use the default value
        var mask0 = -1
        // Each pass consumes one name and its value, and selectName returns the key's index in
        // options or -1.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the next pass
                    // starts at a name. Skipping only one would misalign the stream.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayStoreSnackBarMessage = nullableBooleanAdapter.fromJson(reader)
                    // After this case alone, mask0 goes from -1 to -2.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    deliveryAddress = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    deliveryDetails = deliveryDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    deliveryStore = deliveryStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    pickupStoreDetails = pickupStoreDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pickupChoices = pickupChoicesAdapter.fromJson(reader)
                    if (pickupChoices == null) {
                        // pickupChoices may be omitted, but an explicit JSON null is rejected with
                        // a JsonDataException naming the property and the reader's path.
                        throw Util.unexpectedNull("pickupChoices", "pickupChoices", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    reservation = reservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    alternatePickupPerson = pickupPersonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    primaryPickupPerson = pickupPersonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    fulfillmentGroups = fulfillmentGroupsAdapter.fromJson(reader)
                    if (fulfillmentGroups == null) {
                        throw Util.unexpectedNull("fulfillmentGroups", "fulfillmentGroups", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    accessPoint = accessPointAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    suggestedSlotAvailability = suggestedSlotAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    homepageBookslotDetails = homepageBookslotDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    storeId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // intent, isExplicitIntent, assortmentIntent, showPindrop, isDefaultStore and
                    // moqLineItemId reject JSON null in the same way through the elvis throw.
                    intent = intentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intent", "intent", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isExplicitIntent = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExplicitIntent", "isExplicitIntent", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // Reuses the nullable Boolean adapter, so null is accepted here.
                    shouldExpandGlobalIntentModule = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    assortmentIntent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assortmentIntent", "assortmentIntent", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    showPindrop = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPindrop", "showPindrop", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isDefaultStore = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultStore", "isDefaultStore", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    nextWeeklyReservation = reservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    moqLineItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moqLineItemId", "moqLineItemId", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    signatureRequiredItems = slaGroupsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    pharmacyStores = pharmacyStoresAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
            }
        }
        reader.endObject()
        // The constructor is called directly only when all 24 low bits are cleared, meaning every
        // key was present: -1 with bits 0 to 23 cleared is 0xFF000000, which is -16777216. Only
        // then are the non-null locals certain to be set, which makes the !! assertions hold.
        return if (mask0 == -16777216) {
            // The argument order must match the Fulfillment primary constructor.
            Fulfillment(
                displayStoreSnackBarMessage, deliveryAddress, deliveryDetails, deliveryStore,
                pickupStoreDetails, pickupChoices!!, reservation, alternatePickupPerson, primaryPickupPerson,
                fulfillmentGroups!!, accessPoint, suggestedSlotAvailability, homepageBookslotDetails, storeId,
                intent!!, isExplicitIntent, shouldExpandGlobalIntentModule, assortmentIntent!!, showPindrop, isDefaultStore,
                nextWeeklyReservation, moqLineItemId!!, signatureRequiredItems, pharmacyStores)
        } else {
            // Some key was absent. The reflected constructor takes the 24 property types, then an
            // int mask and the marker, and they must match the declared parameter types exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Fulfillment> = constructorCache
                ?: Fulfillment::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Address::class.java, DeliveryDetails::class.java, DeliveryStore::class.java,
                    PickupStoreDetails::class.java, MutableList::class.java, Reservation::class.java, PickupPerson::class.java,
                    PickupPerson::class.java, MutableList::class.java, AccessPoint::class.java, SuggestedSlotAvailability::class.java,
                    HomepageBookslotDetails::class.java, Int::class.javaObjectType, FulfillmentIntent::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Reservation::class.java,
                    String::class.java, MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // Holds 24 property values plus the mask and the marker slot, in constructor order.
            val objArr = arrayOfNulls<Any>(26)
            // A missing key leaves its slot null or false with its bit still set, and the
            // constructor applies the declared default for each set bit that has one.
            objArr[0] = displayStoreSnackBarMessage
            objArr[1] = deliveryAddress
            objArr[2] = deliveryDetails
            objArr[3] = deliveryStore
            objArr[4] = pickupStoreDetails
            objArr[5] = pickupChoices
            objArr[6] = reservation
            objArr[7] = alternatePickupPerson
            objArr[8] = primaryPickupPerson
            objArr[9] = fulfillmentGroups
            objArr[10] = accessPoint
            objArr[11] = suggestedSlotAvailability
            objArr[12] = homepageBookslotDetails
            objArr[13] = storeId
            objArr[14] = intent
            objArr[15] = isExplicitIntent as Any
            objArr[16] = shouldExpandGlobalIntentModule
            objArr[17] = assortmentIntent
            objArr[18] = showPindrop as Any
            objArr[19] = isDefaultStore as Any
            objArr[20] = nextWeeklyReservation
            objArr[21] = moqLineItemId
            objArr[22] = signatureRequiredItems
            objArr[23] = pharmacyStores
            // For example, JSON lacking only pharmacyStores leaves bit 0x800000 set, so this value
            // is 0xFF800000, which is -8388608.
            objArr[24] = mask0
            // The marker parameter's slot is passed as null.
            objArr[25] = null

            // Any exception thrown inside the constructor comes back wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(*objArr)
        }
    }


    /**
     * Writes every property in options order inside one object. Null-valued properties still go
     * through their adapters, and whether their names appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Fulfillment?) {
        if (value != null) {
            writer.beginObject()
            writer.name("displayStoreSnackBarMessage")
            nullableBooleanAdapter.toJson(writer, value.displayStoreSnackBarMessage)
            writer.name("deliveryAddress")
            addressAdapter.toJson(writer, value.deliveryAddress)
            writer.name("deliveryDetails")
            deliveryDetailsAdapter.toJson(writer, value.deliveryDetails)
            writer.name("deliveryStore")
            deliveryStoreAdapter.toJson(writer, value.deliveryStore)
            writer.name("pickupStoreDetails")
            pickupStoreDetailsAdapter.toJson(writer, value.pickupStoreDetails)
            writer.name("pickupChoices")
            pickupChoicesAdapter.toJson(writer, value.pickupChoices)
            writer.name("reservation")
            reservationAdapter.toJson(writer, value.reservation)
            writer.name("alternatePickupPerson")
            pickupPersonAdapter.toJson(writer, value.alternatePickupPerson)
            writer.name("primaryPickupPerson")
            pickupPersonAdapter.toJson(writer, value.primaryPickupPerson)
            writer.name("fulfillmentGroups")
            fulfillmentGroupsAdapter.toJson(writer, value.fulfillmentGroups)
            writer.name("accessPoint")
            accessPointAdapter.toJson(writer, value.accessPoint)
            writer.name("suggestedSlotAvailability")
            suggestedSlotAvailabilityAdapter.toJson(writer, value.suggestedSlotAvailability)
            writer.name("homepageBookslotDetails")
            homepageBookslotDetailsAdapter.toJson(writer, value.homepageBookslotDetails)
            writer.name("storeId")
            integerAdapter.toJson(writer, value.storeId)
            writer.name("intent")
            intentAdapter.toJson(writer, value.intent)
            writer.name("isExplicitIntent")
            // The three primitive flags are boxed here for the Boolean adapter.
            primitiveBooleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isExplicitIntent))
            writer.name("shouldExpandGlobalIntentModule")
            nullableBooleanAdapter.toJson(writer, value.shouldExpandGlobalIntentModule)
            writer.name("assortmentIntent")
            stringAdapter.toJson(writer, value.assortmentIntent)
            writer.name("showPindrop")
            primitiveBooleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.showPindrop))
            writer.name("isDefaultStore")
            primitiveBooleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isDefaultStore))
            writer.name("nextWeeklyReservation")
            reservationAdapter.toJson(writer, value.nextWeeklyReservation)
            writer.name("moqLineItemId")
            stringAdapter.toJson(writer, value.moqLineItemId)
            writer.name("signatureRequiredItems")
            slaGroupsAdapter.toJson(writer, value.signatureRequiredItems)
            writer.name("pharmacyStores")
            pharmacyStoresAdapter.toJson(writer, value.pharmacyStores)
            writer.endObject()
            return
        }
        // A null value is rejected, so callers that need to write nulls wrap this adapter with
        // nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // The capacity 33 is exactly the length of GeneratedJsonAdapter(Fulfillment).
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Fulfillment")
        sb.append(')')
        return sb.toString()
    }
}
