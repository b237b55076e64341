/*
 * Converts an Item to and from a JSON object with Moshi, passing each field to a per-type adapter
 * built once in the constructor. Reading walks the object key by key and matches each name against
 * a fixed option table. It also records in a bit mask which default-bearing fields were seen. When
 * all of them were seen, Item's primary constructor is called directly; otherwise a cached
 * reflective lookup of Item's defaults constructor receives the mask so absent fields take Item's
 * own defaults. Writing emits all 26 keys in the same order as the option table.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentOption
import com.miroro.glass.cxocommon.domain.EditableInstruction
import java.lang.reflect.Constructor

internal class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Index order here is a contract: key i is handled by branch i in fromJson and tracked by mask
     * bit 1 shl i. Inserting or reordering a key means updating the when branches, every mask
     * constant and the all-seen value compared after the loop.
     */
    private val options = JsonReader.Options.of("usItemId", "dateAdded", "quantity", "itemCountQuantity", "price", "selectedAddOnServices", "giftCardDetails", "thumbnailUrl", "assetId", "assetName", "preferredItemLevelIntent", "salesUnit", "name", "fulfillmentSourcingDetails", "refillStoreId", "refillPrescriptionId", "subscription", "offerId", "maxOrderQuantity", "isPharmacyPrescription", "pharmacyPrescriptionDetails", "itemInstruction", "lineItemId", "cartAvailableFulfillmentOptions", "pharmacyRefId", "itemTypeAttributes")

    /**
     * Non-null String adapter; it also serves assetId and assetName, and each caller checks the
     * result for null itself.
     */
    private val usItemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "usItemId")
    private val dateAddedAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "dateAdded")
    private val quantityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "quantity")
    private val itemCountQuantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemCountQuantity")
    /**
     * Uses the boxed Double type so price can be null, unlike quantity, which is read as a
     * primitive double.
     */
    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    private val selectedAddOnServicesAdapter: JsonAdapter<List<SelectedAddOnService>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectedAddOnService::class.java), emptySet(), "selectedAddOnServices")
    /**
     * The third argument only labels this adapter in Moshi's error messages; the JSON key actually
     * read and written is giftCardDetails.
     */
    private val giftCardDetailsAdapter: JsonAdapter<EGiftCardDetails?> = moshi.adapter(EGiftCardDetails::class.java, emptySet(), "eGiftCardDetails")
    /**
     * Shared nullable String adapter, reused for every optional String field such as
     * preferredItemLevelIntent, name, offerId and lineItemId.
     */
    private val thumbnailUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")
    private val salesUnitAdapter: JsonAdapter<CartSalesUnit?> = moshi.adapter(CartSalesUnit::class.java, emptySet(), "salesUnit")
    private val fulfillmentSourcingDetailsAdapter: JsonAdapter<FulfillmentSourcingDetails?> = moshi.adapter(FulfillmentSourcingDetails::class.java, emptySet(), "fulfillmentSourcingDetails")
    private val subscriptionAdapter: JsonAdapter<Subscription?> = moshi.adapter(Subscription::class.java, emptySet(), "subscription")
    private val maxOrderQuantityAdapter: JsonAdapter<MaxOrderQuantity?> = moshi.adapter(MaxOrderQuantity::class.java, emptySet(), "maxOrderQuantity")
    private val isPharmacyPrescriptionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPharmacyPrescription")
    private val pharmacyPrescriptionDetailsAdapter: JsonAdapter<PharmacyPrescriptionDetails?> = moshi.adapter(PharmacyPrescriptionDetails::class.java, emptySet(), "pharmacyPrescriptionDetails")
    /**
     * Non-null list type, so an explicit JSON null for itemInstruction is rejected in fromJson
     * rather than stored.
     */
    private val itemInstructionAdapter: JsonAdapter<List<EditableInstruction>> = moshi.adapter(Types.newParameterizedType(List::class.java, EditableInstruction::class.java), emptySet(), "itemInstruction")
    private val cartAvailableFulfillmentOptionsAdapter: JsonAdapter<List<FulfillmentOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, FulfillmentOption::class.java), emptySet(), "cartAvailableFulfillmentOptions")
    private val itemTypeAttributesAdapter: JsonAdapter<ItemAttributes?> = moshi.adapter(ItemAttributes::class.java, emptySet(), "itemTypeAttributes")

    /**
     * Holds Item's defaults constructor after the first lookup so the reflection cost is paid once
     * per adapter. Volatile makes a stored value visible to other threads; two threads racing may
     * both perform the lookup, and the last write wins.
     */
    @Volatile
    private var constructorCache: Constructor<Item>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Item)"


    /**
     * Returns a fully built Item or throws; neither construction path returns null despite the
     * nullable return type.
     */
    override fun fromJson(reader: JsonReader): Item? {
        var localVarconstructorCache: Constructor<Item>? = null
        reader.beginObject()

        // -1 sets every bit; each branch clears bit 1 shl its option index, so a bit still set
        // later tells the defaults constructor that the parameter was absent. Bit 0 is never
        // cleared because usItemId is required and checked on its own.
        var mask0 = -1


        var usItemId: String? = null
        // Fields with primitive parameter types start non-null because Constructor.newInstance
        // cannot pass null into a long, double, int or boolean slot. These placeholders are
        // replaced by Item's defaults whenever the mask marks the field absent.
        var dateAdded: Long? = 0L
        var quantity: Double? = 0.0
        var itemCountQuantity: Int? = 0
        var price: Double? = null
        var selectedAddOnServices: List<SelectedAddOnService>? = null
        var eGiftCardDetails: EGiftCardDetails? = null
        var thumbnailUrl: String? = null
        var assetId: String? = null
        var assetName: String? = null
        var preferredItemLevelIntent: String? = null
        var salesUnit: CartSalesUnit? = null
        var name: String? = null
        var fulfillmentSourcingDetails: FulfillmentSourcingDetails? = null
        var refillStoreId: String? = null
        var refillPrescriptionId: String? = null
        var subscription: Subscription? = null
        var offerId: String? = null
        var maxOrderQuantity: MaxOrderQuantity? = null
        var isPharmacyPrescription: Boolean? = false
        var pharmacyPrescriptionDetails: PharmacyPrescriptionDetails? = null
        var itemInstruction: List<EditableInstruction>? = null
        var lineItemId: String? = null
        var cartAvailableFulfillmentOptions: List<FulfillmentOption>? = null
        var pharmacyRefId: String? = null
        var itemTypeAttributes: ItemAttributes? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    usItemId = usItemIdAdapter.fromJson(reader)
                    // A present but JSON-null usItemId fails here; a missing one fails only after
                    // the loop, through missingProperty.
                    if (usItemId == null) throw Util.unexpectedNull("usItemId", "usItemId", reader)
                }
                1 -> {
                    dateAdded = dateAddedAdapter.fromJson(reader)
                    if (dateAdded == null) throw Util.unexpectedNull("dateAdded", "dateAdded", reader)
                    // Clearing bit 1 marks dateAdded as supplied; a duplicate key simply
                    // overwrites the earlier value, and the bit is already clear.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    if (quantity == null) throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    itemCountQuantity = itemCountQuantityAdapter.fromJson(reader)
                    if (itemCountQuantity == null) throw Util.unexpectedNull("itemCountQuantity", "itemCountQuantity", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // Null is accepted and still clears the bit, so an explicit "price": null
                    // yields a null price instead of Item's default.
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    selectedAddOnServices = selectedAddOnServicesAdapter.fromJson(reader)
                     mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    eGiftCardDetails = giftCardDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    thumbnailUrl = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // assetId and assetName reuse the non-null usItemId adapter, so JSON null for
                    // either is rejected just like a null usItemId.
                    assetId = usItemIdAdapter.fromJson(reader)
                    if (assetId == null) throw Util.unexpectedNull("assetId", "assetId", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    assetName = usItemIdAdapter.fromJson(reader)
                    if (assetName == null) throw Util.unexpectedNull("assetName", "assetName", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    preferredItemLevelIntent = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    salesUnit = salesUnitAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    name = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    fulfillmentSourcingDetails = fulfillmentSourcingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    refillStoreId = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    refillPrescriptionId = thumbnailUrlAdapter.fromJson(reader)
                    // From bit 15 on, the constants are written as negative literals: -0x8001
                    // equals 0x8000.inv(), every bit set except 0x8000.
                    mask0 = mask0 and -0x8001
                }
                16 -> {
                    subscription = subscriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    offerId = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and -0x20001
                }
                18 -> {
                    maxOrderQuantity = maxOrderQuantityAdapter.fromJson(reader)
                    mask0 = mask0 and -0x40001
                }
                19 -> {
                    isPharmacyPrescription = isPharmacyPrescriptionAdapter.fromJson(reader)
                    if (isPharmacyPrescription == null) throw Util.unexpectedNull("isPharmacyPrescription", "isPharmacyPrescription", reader)
                    mask0 = mask0 and -0x80001
                }
                20 -> {
                    pharmacyPrescriptionDetails = pharmacyPrescriptionDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and -0x100001
                }
                21 -> {
                    itemInstruction = itemInstructionAdapter.fromJson(reader)
                    // Although itemInstruction may be omitted and fall back to its default, an
                    // explicit null is an error.
                    if (itemInstruction == null) throw Util.unexpectedNull("itemInstruction", "itemInstruction", reader)
                    mask0 = mask0 and -0x200001
                }
                22 -> {
                    lineItemId = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and -0x400001
                }
                23 -> {
                    cartAvailableFulfillmentOptions = cartAvailableFulfillmentOptionsAdapter.fromJson(reader)
                    // Same rule as itemInstruction: omission is allowed, but a JSON null list is
                    // rejected.
                    if (cartAvailableFulfillmentOptions == null) throw Util.unexpectedNull("cartAvailableFulfillmentOptions", "cartAvailableFulfillmentOptions", reader)
                    mask0 = mask0 and -0x800001
                }
                24 -> {
                    pharmacyRefId = thumbnailUrlAdapter.fromJson(reader)
                    mask0 = mask0 and -0x1000001
                }
                25 -> {
                    itemTypeAttributes = itemTypeAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and -0x2000001
                }
            }
        }
        // Example: with every key present, bits 1 through 25 are cleared from -1, leaving
        // 0xFC000001, which is -0x3ffffff. Omitting only price leaves 0x10 set as well, giving
        // 0xFC000011, so the comparison fails and the defaults constructor path runs.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly
        if (mask0 == -0x3ffffff) {
            // The mask test ignores bit 0, so usItemId can still be missing even when every
            // defaulted field was present.
            if (usItemId == null) throw Util.missingProperty("usItemId", "usItemId", reader)
            // The !! assertions hold because each of those bits was cleared only after a non-null
            // check on the value just read.
            return Item(usItemId, dateAdded!!, quantity!!, itemCountQuantity!!, price, selectedAddOnServices, eGiftCardDetails, thumbnailUrl, assetId!!, assetName!!, preferredItemLevelIntent, salesUnit, name, fulfillmentSourcingDetails, refillStoreId, refillPrescriptionId, subscription, offerId, maxOrderQuantity, isPharmacyPrescription!!, pharmacyPrescriptionDetails, itemInstruction!!, lineItemId, cartAvailableFulfillmentOptions!!, pharmacyRefId, itemTypeAttributes)
        } else {
            // Missing properties fall back to their defaults through the synthetic defaults constructor
            localVarconstructorCache = this.constructorCache
            // First call per adapter instance: resolve the constructor, then publish it through
            // the volatile field for later calls.
            if (localVarconstructorCache == null) {
                // Parameter types follow Item's parameter order, with primitives given as TYPE
                // constants. Two trailing slots follow, an Int mask and Moshi's marker class,
                // which Kotlin adds to the constructor it synthesizes for default arguments.
                localVarconstructorCache = Item::class.java.getDeclaredConstructor(String::class.java, java.lang.Long.TYPE, java.lang.Double.TYPE, Integer.TYPE, Double::class.javaObjectType, List::class.java, EGiftCardDetails::class.java, String::class.java, String::class.java, String::class.java, String::class.java, CartSalesUnit::class.java, String::class.java, FulfillmentSourcingDetails::class.java, String::class.java, String::class.java, Subscription::class.java, String::class.java, MaxOrderQuantity::class.java, java.lang.Boolean.TYPE, PharmacyPrescriptionDetails::class.java, List::class.java, String::class.java, List::class.java, String::class.java, ItemAttributes::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localVarconstructorCache
            }
            if (usItemId == null) {
                throw Util.missingProperty("usItemId", "usItemId", reader)
            } else {
                // Set mask bits make the constructor substitute Item's defaults for the
                // placeholders passed in those positions. The final null fills the marker slot.
                return localVarconstructorCache.newInstance(usItemId, dateAdded, quantity, itemCountQuantity, price, selectedAddOnServices, eGiftCardDetails, thumbnailUrl, assetId, assetName, preferredItemLevelIntent, salesUnit, name, fulfillmentSourcingDetails, refillStoreId, refillPrescriptionId, subscription, offerId, maxOrderQuantity, isPharmacyPrescription, pharmacyPrescriptionDetails, itemInstruction, lineItemId, cartAvailableFulfillmentOptions, pharmacyRefId, itemTypeAttributes, Integer.valueOf(mask0), null)
            }
        }
    }


    /**
     * Null input is refused outright; wrapping the adapter with nullSafe() is the way to write a
     * null Item as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, nullable ones included; whether a null value actually appears
            // is decided by the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("usItemId")
            this.usItemIdAdapter.toJson(writer, value_.usItemId)
            writer.name("dateAdded")
            this.dateAddedAdapter.toJson(writer, value_.dateAdded)
            writer.name("quantity")
            this.quantityAdapter.toJson(writer, value_.quantity)
            writer.name("itemCountQuantity")
            this.itemCountQuantityAdapter.toJson(writer, value_.itemCountQuantity)
            writer.name("price")
            this.priceAdapter.toJson(writer, value_.price)
            writer.name("selectedAddOnServices")
            this.selectedAddOnServicesAdapter.toJson(writer, value_.selectedAddOnServices)
            // Property eGiftCardDetails is written under the key giftCardDetails, matching option
            // index 6 in fromJson.
            writer.name("giftCardDetails")
            this.giftCardDetailsAdapter.toJson(writer, value_.eGiftCardDetails)
            writer.name("thumbnailUrl")
            this.thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("assetId")
            this.usItemIdAdapter.toJson(writer, value_.assetId)
            writer.name("assetName")
            this.usItemIdAdapter.toJson(writer, value_.assetName)
            writer.name("preferredItemLevelIntent")
            this.thumbnailUrlAdapter.toJson(writer, value_.preferredItemLevelIntent)
            writer.name("salesUnit")
            this.salesUnitAdapter.toJson(writer, value_.salesUnit)
            // Property productName is written under the key name, and fromJson reads that key back
            // into the same constructor position.
            writer.name("name")
            this.thumbnailUrlAdapter.toJson(writer, value_.productName)
            writer.name("fulfillmentSourcingDetails")
            this.fulfillmentSourcingDetailsAdapter.toJson(writer, value_.fulfillmentSourcingDetails)
            writer.name("refillStoreId")
            this.thumbnailUrlAdapter.toJson(writer, value_.refillStoreId)
            writer.name("refillPrescriptionId")
            this.thumbnailUrlAdapter.toJson(writer, value_.refillPrescriptionId)
            writer.name("subscription")
            this.subscriptionAdapter.toJson(writer, value_.subscription)
            writer.name("offerId")
            this.thumbnailUrlAdapter.toJson(writer, value_.offerId)
            writer.name("maxOrderQuantity")
            this.maxOrderQuantityAdapter.toJson(writer, value_.maxOrderQuantity)
            writer.name("isPharmacyPrescription")
            this.isPharmacyPrescriptionAdapter.toJson(writer, value_.isPharmacyPrescription)
            writer.name("pharmacyPrescriptionDetails")
            this.pharmacyPrescriptionDetailsAdapter.toJson(writer, value_.pharmacyPrescriptionDetails)
            writer.name("itemInstruction")
            this.itemInstructionAdapter.toJson(writer, value_.itemInstruction)
            writer.name("lineItemId")
            this.thumbnailUrlAdapter.toJson(writer, value_.lineItemId)
            writer.name("cartAvailableFulfillmentOptions")
            this.cartAvailableFulfillmentOptionsAdapter.toJson(writer, value_.cartAvailableFulfillmentOptions)
            writer.name("pharmacyRefId")
            this.thumbnailUrlAdapter.toJson(writer, value_.pharmacyRefId)
            writer.name("itemTypeAttributes")
            this.itemTypeAttributesAdapter.toJson(writer, value_.itemTypeAttributes)
            writer.endObject()
        }
    }

}
