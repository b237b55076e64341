/*
 * Bundles a page context, two CTA actions, auto-update and undo states, a preferred-store
 * indicator, a list of LocationAccuracyGroupModel entries and two optional selected intents into
 * one Parcelable value. Enum-valued fields travel as their names and are restored with valueOf.
 * The list travels as a count followed by each element as a parcelable, and each nullable intent
 * is preceded by a 0/1 presence int. writeToParcel and createFromParcel therefore have to stay in
 * step, field for field. A no-argument constructor supplies neutral defaults.
 */
package com.miroro.glass.locationaccuracy.model

import locationaccuracy.AutoUpdateCtaState
import locationaccuracy.GenerateOtpCollector
import locationaccuracy.OtpViewModel
import locationaccuracy.RewardModel
import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.globalintentcenter.model.GlobalFulfillmentIntent
import com.miroro.glass.globalintentcenter.model.GlobalPreferredStoreIndicator

class LocationAccuracyAutoUpdateConfig(
    val pageContext: PageEnum,
    val primaryCtaAction: RewardModel,
    val secondaryCtaAction: RewardModel,
    val autoUpdateCtaState: AutoUpdateCtaState,
    val autoUpdateUndoState: GenerateOtpCollector,
    val prefIndicator: GlobalPreferredStoreIndicator,
    val addresses: List<LocationAccuracyGroupModel>,
    val selectedGlobalFulfillmentIntent: GlobalFulfillmentIntent?,
    val selectedCartFulfillmentIntent: OtpViewModel?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAccuracyAutoUpdateConfig) return false
        // Enum constants are single instances, so reference comparison gives the same result as
        // ==. addresses is compared with != and so element by element through each element's own
        // equals.
        if (pageContext !== other.pageContext) return false
        if (primaryCtaAction !== other.primaryCtaAction) return false
        if (secondaryCtaAction !== other.secondaryCtaAction) return false
        if (autoUpdateCtaState !== other.autoUpdateCtaState) return false
        if (autoUpdateUndoState !== other.autoUpdateUndoState) return false
        if (prefIndicator !== other.prefIndicator) return false
        if (addresses != other.addresses) return false
        if (selectedGlobalFulfillmentIntent !== other.selectedGlobalFulfillmentIntent) return false
        if (selectedCartFulfillmentIntent !== other.selectedCartFulfillmentIntent) return false
        return true
    }
    override fun hashCode(): Int {
        var result = pageContext.hashCode()
        result = 31 * result + primaryCtaAction.hashCode()
        result = 31 * result + secondaryCtaAction.hashCode()
        result = 31 * result + autoUpdateCtaState.hashCode()
        result = 31 * result + autoUpdateUndoState.hashCode()
        result = 31 * result + prefIndicator.hashCode()
        result = 31 * result + addresses.hashCode()
        // The nullable intents hash through Any?.hashCode() and add 0 when null.
        result = 31 * result + selectedGlobalFulfillmentIntent.hashCode()
        result = 31 * result + selectedCartFulfillmentIntent.hashCode()
        return result
    }
    override fun toString(): String {
        return "LocationAccuracyAutoUpdateConfig(pageContext=$pageContext, primaryCtaAction=$primaryCtaAction, secondaryCtaAction=" +
            "$secondaryCtaAction, autoUpdateCtaState=$autoUpdateCtaState, autoUpdateUndoState=$autoUpdateUndoState, prefIndicator=" +
            "$prefIndicator, addresses=$addresses, selectedGlobalFulfillmentIntent=$selectedGlobalFulfillmentIntent, selectedCartFulfillmentIntent=" +
            "$selectedCartFulfillmentIntent)"
    }

    override fun describeContents() = 0

    /**
     * Defaults are the cart page, NO_ACTION for both CTAs, UNKNOWN states, the NONE indicator, no
     * addresses and no selected intents.
     */
    constructor(): this(pageContext = PageEnum.cart,
                        primaryCtaAction = RewardModel.NO_ACTION,
                        secondaryCtaAction = RewardModel.NO_ACTION,
                        autoUpdateCtaState = AutoUpdateCtaState.UNKNOWN,
                        autoUpdateUndoState = GenerateOtpCollector.UNKNOWN,
                        prefIndicator = GlobalPreferredStoreIndicator.NONE,
                        addresses = emptyList(),
                        selectedGlobalFulfillmentIntent =  null,
                        selectedCartFulfillmentIntent = null)

    /**
     * Convert to parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is written by its name and rebuilt with valueOf in createFromParcel, in this
        // same order.
        parcel.writeString(pageContext.name)
        parcel.writeString(primaryCtaAction.name)
        parcel.writeString(secondaryCtaAction.name)
        parcel.writeString(autoUpdateCtaState.name)
        parcel.writeString(autoUpdateUndoState.name)
        parcel.writeString(prefIndicator.name)
        // The count goes first so the reader knows how many elements to read. For example, two
        // addresses write 2 and then two parcelables, and writeParcelable prefixes each with its
        // class name so the right subclass can be rebuilt.
        parcel.writeInt(addresses.size)
        for (address in addresses) {
            parcel.writeParcelable(address, flags)
        }
        // Presence flag: null writes a single 0, otherwise 1 followed by the name. The reader
        // checks the flag and reads a string only after a 1.
        if (selectedGlobalFulfillmentIntent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(selectedGlobalFulfillmentIntent.name)
        }
        if (selectedCartFulfillmentIntent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(selectedCartFulfillmentIntent.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationAccuracyAutoUpdateConfig> {
            /**
             * Read from parcel
             */
            override fun createFromParcel(parcel: Parcel): LocationAccuracyAutoUpdateConfig {
                // Named arguments are still evaluated in the order they appear here, and that
                // order matches the write order.
                return LocationAccuracyAutoUpdateConfig(
                    pageContext = PageEnum.valueOf(parcel.readString()!!),
                    primaryCtaAction = RewardModel.valueOf(parcel.readString()!!),
                    secondaryCtaAction = RewardModel.valueOf(parcel.readString()!!),
                    autoUpdateCtaState = AutoUpdateCtaState.valueOf(parcel.readString()!!),
                    autoUpdateUndoState = GenerateOtpCollector.valueOf(parcel.readString()!!),
                    prefIndicator = GlobalPreferredStoreIndicator.valueOf(parcel.readString()!!),
                    addresses = List(parcel.readInt()) {
                        parcel.readParcelable<LocationAccuracyGroupModel>(LocationAccuracyAutoUpdateConfig::class.java.classLoader)!!
                    },
                    selectedGlobalFulfillmentIntent = if (parcel.readInt() == 0) null else GlobalFulfillmentIntent.valueOf(parcel.readString()!!),
                    selectedCartFulfillmentIntent = if (parcel.readInt() == 0) null else OtpViewModel.valueOf(parcel.readString()!!))
            }

            // Entries of the returned array start as null.
            override fun newArray(size: Int) = arrayOfNulls<LocationAccuracyAutoUpdateConfig?>(size)
        }
    }
}
