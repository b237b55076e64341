/*
 * Carries the fields of a registry search (type, first and last name, event name, state and grade)
 * between Android components as a Parcelable. All six are non-null strings that default to empty,
 * written and read in one fixed order.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so FindRegistryConfig() with no arguments builds an all-empty config.
 */
data class FindRegistryConfig(
    val registryType: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val eventName: String = "",
    val stateName: String = "",
    val grade: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registryType)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(eventName)
        dest.writeString(stateName)
        dest.writeString(grade)
    }

    override fun describeContents(): Int { return 0 }

    class FindRegistryConfigCreator : Parcelable.Creator<FindRegistryConfig> {

        override fun createFromParcel(source: Parcel): FindRegistryConfig {
            // Arguments are positional, so the six reads must follow the write order exactly. A
            // null read from the parcel becomes an empty string.
            return FindRegistryConfig(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<FindRegistryConfig?> { return arrayOfNulls(size) }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindRegistryConfig> = FindRegistryConfigCreator()
    }

}
