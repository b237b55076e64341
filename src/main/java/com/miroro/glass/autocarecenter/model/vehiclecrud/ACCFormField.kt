/*
 * Represents one form input: its choosable options, the current selection, dependency ids,
 * position, several flags and an error message, all serialized by hand to a Parcel. Options are
 * written as a count plus records, the selection behind a 0/1 flag, and the flags as ints of 1 or
 * 0. createFromParcel reads the values as arguments of the constructor call, relying on Kotlin's
 * left-to-right argument evaluation to consume them in the order written.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCFormField(
    val accFormOptions: List<ACCFormOption>,
    val selectedACCFormOption: ACCFormOption?,
    val id: String,
    val displayName: String,
    val dependsOn: List<String>?,
    val index: Int,
    val isExtendedField: Boolean,
    val isRequired: Boolean,
    val errorMessage: String,
    val isHidden: Boolean,
    val isEnabled: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(accFormOptions.size)
            accFormOptions.forEach { it.writeToParcel(this, flags) }
            // Presence flag: 0 means no selected option; otherwise a full ACCFormOption record
            // follows.
            if (selectedACCFormOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedACCFormOption.writeToParcel(this, flags)
            }
            writeString(id)
            writeString(displayName)
            // writeStringList writes -1 for a null list, which createStringArrayList turns back
            // into null, so a null dependsOn survives the round trip as distinct from an empty
            // list.
            writeStringList(dependsOn)
            writeInt(index)
            // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (isExtendedField) 1 else 0)
            writeInt(if (isRequired) 1 else 0)
            writeString(errorMessage)
            writeInt(if (isHidden) 1 else 0)
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCFormField> {
        override fun createFromParcel(parcel: Parcel): ACCFormField {
            val accFormOptionCount = parcel.readInt()
            val accFormOptions = ArrayList<ACCFormOption>(accFormOptionCount).apply {
                repeat(accFormOptionCount) { add(ACCFormOption.CREATOR.createFromParcel(parcel)) }
            }

            return ACCFormField(
                accFormOptions,
                parcel.run {
                    if (readInt() == 0) null else ACCFormOption.CREATOR.createFromParcel(this)
                },
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ACCFormField?> = arrayOfNulls(size)
    }
}
