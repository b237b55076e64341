/*
 * Holds fulfillment data for delivery, pickup, reservation, store and intent, built from JSON by a
 * Moshi-generated adapter and passed through Android Parcels by hand-written code. writeToParcel
 * writes each field in a fixed order, using private Parcel extensions that put a 0/1 presence flag
 * before nullable values and a count before lists. FulfillmentCreator reads that same sequence
 * back in the same order. The two sides share nothing but this order, so adding, removing or
 * moving a field must be done the same way in both.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.FulfillmentIntent
import java.util.Locale

/**
 * Moshi uses these constructor defaults for keys missing from the JSON; the parcel reader passes
 * every argument, so the defaults play no part there.
 */
@JsonClass(generateAdapter = true)
data class Fulfillment(
    val displayStoreSnackBarMessage: Boolean? = null,
    val deliveryAddress: Address? = null,
    val deliveryDetails: DeliveryDetails? = null,
    val deliveryStore: DeliveryStore? = null,
    val pickupStoreDetails: PickupStoreDetails? = null,
    val pickupChoices: List<PickupChoice> = emptyList(),
    val reservation: Reservation? = null,
    val alternatePickupPerson: PickupPerson? = null,
    val primaryPickupPerson: PickupPerson? = null,
    val fulfillmentGroups: List<FulfillmentGroup> = emptyList(),
    val accessPoint: AccessPoint? = null,
    val suggestedSlotAvailability: SuggestedSlotAvailability? = null,
    val homepageBookslotDetails: HomepageBookslotDetails? = null,
    val storeId: Int? = null,
    val intent: FulfillmentIntent = FulfillmentIntent.UNKNOWN,
    val isExplicitIntent: Boolean = false,
    val shouldExpandGlobalIntentModule: Boolean? = false,
    val assortmentIntent: String = "",
    val showPindrop: Boolean = false,
    val isDefaultStore: Boolean = false,
    val nextWeeklyReservation: Reservation? = null,
    val moqLineItemId: String = "",
    val signatureRequiredItems: List<SlaGroup>? = null,
    val pharmacyStores: List<PharmacyStore>? = null
) : Parcelable {
    /**
     * Every write here has a matching read in createFromParcel at the same position; one field out
     * of order shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeNullable(displayStoreSnackBarMessage)
            write(deliveryAddress, flags)
            write(deliveryDetails, flags)
            write(deliveryStore, flags)
            write(pickupStoreDetails, flags)
            // The count goes first and the elements follow with no presence flag, which is what
            // List(parcel.readInt()) on the read side expects.
            writeInt(pickupChoices.size)
            pickupChoices.forEach { it.writeToParcel(this, flags) }
            write(reservation, flags)
            write(alternatePickupPerson, flags)
            write(primaryPickupPerson, flags)
            writeInt(fulfillmentGroups.size)
            // Unlike the other nested values, writeParcelable also records the class name, so the
            // reader must use readParcelable rather than a CREATOR.
            fulfillmentGroups.forEach { writeParcelable(it, flags) }
            write(accessPoint, flags)
            write(suggestedSlotAvailability, flags)
            write(homepageBookslotDetails, flags)
            writeNullable(storeId)
            // The enum is stored by name, so renaming a FulfillmentIntent constant makes valueOf
            // throw when a parcel written with the old name is read.
            writeString(intent.name)
            // Booleans are stored as 1 or 0 and read back with != 0.
            writeInt(if (isExplicitIntent) 1 else 0)
            writeNullable(shouldExpandGlobalIntentModule)
            // The reader turns a null string into "", matching the non-null default.
            writeString(assortmentIntent)
            writeInt(if (showPindrop) 1 else 0)
            writeInt(if (isDefaultStore) 1 else 0)
            write(nextWeeklyReservation, flags)
            writeString(moqLineItemId)
            writeNullableList(signatureRequiredItems, flags)
            writeNullableList(pharmacyStores, flags)
        }
    }

    /**
     * Zero means no contents need special marshalling, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = FulfillmentCreator()
    }

    /**
     * Runs on every construction, whether from JSON or from a parcel, so an exception thrown by a
     * group's fulfillmentQuantity or totalItemPrice stops the object from being built.
     */
    init {
        // Evaluates each group's lazily computed values; the results are not kept.
        fulfillmentGroups.map { it.fulfillmentQuantity }.toTypedArray().toIntArray()
        var totalPrice = 0.0
        fulfillmentGroups.forEach {
            totalPrice += it.totalItemPrice
        }
        String.format(Locale.US, "%.2f", totalPrice).toDouble()
    }

    class FulfillmentCreator : Parcelable.Creator<Fulfillment> {
        override fun createFromParcel(parcel: Parcel): Fulfillment {
            return Fulfillment(
                displayStoreSnackBarMessage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                deliveryAddress = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                deliveryDetails = if (parcel.readInt() == 0) null
                else DeliveryDetails.CREATOR.createFromParcel(parcel),
                deliveryStore = if (parcel.readInt() == 0) null
                else parcelableCreator<DeliveryStore>().createFromParcel(parcel),
                pickupStoreDetails = if (parcel.readInt() == 0) null
                else PickupStoreDetails.CREATOR.createFromParcel(parcel),
                pickupChoices = List(parcel.readInt()) {
                    // Elements are rebuilt with PickupChoice's CREATOR because the writer stored
                    // them without a class name.
                    PickupChoice.CREATOR.createFromParcel(parcel)
                },
                reservation = if (parcel.readInt() == 0) null
                else Reservation.CREATOR.createFromParcel(parcel),
                alternatePickupPerson = if (parcel.readInt() == 0) null
                else PickupPerson.CREATOR.createFromParcel(parcel),
                primaryPickupPerson = if (parcel.readInt() == 0) null
                else PickupPerson.CREATOR.createFromParcel(parcel),
                fulfillmentGroups = List(parcel.readInt()) {
                    // The class loader resolves the class name written by writeParcelable; !!
                    // throws if an entry reads back as null.
                    parcel.readParcelable<FulfillmentGroup>(Fulfillment::class.java.classLoader)!!
                },
                accessPoint = if (parcel.readInt() == 0) null
                else AccessPoint.CREATOR.createFromParcel(parcel),
                suggestedSlotAvailability = if (parcel.readInt() == 0) null
                else SuggestedSlotAvailability.CREATOR.createFromParcel(parcel),
                homepageBookslotDetails = if (parcel.readInt() == 0) null
                else parcelableCreator<HomepageBookslotDetails>().createFromParcel(parcel),
                storeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                intent = FulfillmentIntent.valueOf(parcel.readString()!!),
                isExplicitIntent = parcel.readInt() != 0,
                shouldExpandGlobalIntentModule = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                assortmentIntent = parcel.readString() ?: "",
                showPindrop = parcel.readInt() != 0,
                isDefaultStore = parcel.readInt() != 0,
                nextWeeklyReservation = if (parcel.readInt() == 0) null
                else Reservation.CREATOR.createFromParcel(parcel),
                moqLineItemId = parcel.readString() ?: "",
                signatureRequiredItems = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    // A null list is stored as a single 0, and an empty list as 1 then 0, so null
                    // and empty stay distinct after the round trip.
                    SlaGroup.CREATOR.createFromParcel(parcel)
                },
                pharmacyStores = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    PharmacyStore.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Parcel uses this to size arrays of Fulfillment; the slots start as null.
         */
        override fun newArray(size: Int): Array<Fulfillment?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}

// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
private fun Parcel.write(value: Parcelable?, flags: Int) {
    // Only the flag and the object's own fields are written, with no class name, so the reader has
    // to know the concrete type and call its CREATOR.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * A present value takes two ints: false becomes 1, 0 and true becomes 1, 1.
 */
private fun Parcel.writeNullable(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * For example, storeId 42 is written as 1, 42 and null as 0.
 */
private fun Parcel.writeNullable(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The layout is flag, size, then elements, matching the flag-then-List(readInt()) reads for
 * signatureRequiredItems and pharmacyStores.
 */
private fun Parcel.writeNullableList(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        list.forEach { it.writeToParcel(this, flags) }
    }
}
