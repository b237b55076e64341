/*
 * Holds a form's title, id, regular and extended field lists and optional labels, and flattens the
 * whole tree into a Parcel. Each list goes out as its size followed by each element's own
 * writeToParcel output, and the labels go behind a 0/1 presence flag. createFromParcel walks the
 * same sequence, delegating to the ACCFormField and ACCLabels creators, so a change to the order
 * on one side must be mirrored on the other.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCForm(
    val title: String,
    val accFormFields: List<ACCFormField>,
    val formId: String,
    val extendedFields: List<ACCFormField>,
    val accLabels: ACCLabels?
) : Parcelable {
    /**
     * Empty form: blank strings, empty mutable lists, no labels.
     */
    constructor() : this(
        title = "",
        accFormFields = arrayListOf(),
        formId = "",
        extendedFields = arrayListOf(),
        accLabels = null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            // The count tells the reader how many field records follow; for example, 3 fields
            // write 3 and then three ACCFormField blocks.
            writeInt(accFormFields.size)
            accFormFields.forEach { it.writeToParcel(this, flags) }
            writeString(formId)
            writeInt(extendedFields.size)
            extendedFields.forEach { it.writeToParcel(this, flags) }
            if (accLabels == null) {
                writeInt(0)
            } else {
                writeInt(1)
                accLabels.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCForm> {
        override fun createFromParcel(parcel: Parcel): ACCForm {
            // A null from readString is mapped to an empty string to satisfy the non-null
            // property.
            val title = parcel.readString() ?: ""
            val accFormFieldCount = parcel.readInt()
            // Capacity is the count just read. A count of 0 yields an empty list, while a negative
            // count would make the ArrayList constructor throw.
            val accFormFields = ArrayList<ACCFormField>(accFormFieldCount).apply {
                repeat(accFormFieldCount) { add(ACCFormField.CREATOR.createFromParcel(parcel)) }
            }
            val formId = parcel.readString() ?: ""
            val extendedFieldCount = parcel.readInt()
            val extendedFields = ArrayList<ACCFormField>(extendedFieldCount).apply {
                repeat(extendedFieldCount) { add(ACCFormField.CREATOR.createFromParcel(parcel)) }
            }
            // 0 means no labels; any other value means an ACCLabels block follows.
            val accLabels = parcel.run {
                if (readInt() == 0) null else ACCLabels.CREATOR.createFromParcel(this)
            }

            return ACCForm(title, accFormFields, formId, extendedFields, accLabels)
        }

        override fun newArray(size: Int): Array<ACCForm?> = arrayOfNulls(size)
    }
}
