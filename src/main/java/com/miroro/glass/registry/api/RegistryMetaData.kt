/*
 * Holds the two parts of a registry's metadata and writes them into an Android Parcel by hand,
 * each part through its own parcel form in turn.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RegistryMetaData(
    val teachersRegistry: TeachersRegistry = TeachersRegistry(),
    val registryHome: RegistryHome
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        teachersRegistry.writeToParcel(parcel, flags)
        registryHome.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistryMetaData> {
        /**
         * Reads in the order writeToParcel wrote, teachersRegistry then registryHome; swapping
         * either side corrupts both values.
         */
        override fun createFromParcel(parcel: Parcel): RegistryMetaData {
            return RegistryMetaData(
                TeachersRegistry.CREATOR.createFromParcel(parcel),
                parcelableCreator<RegistryHome>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<RegistryMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
