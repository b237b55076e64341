/*
 * Holds a condition's code, group code and their texts, all optional, and carries them across
 * Android parcels. The JSON adapter builds it through the primary constructor, or through the
 * masked constructor below when some keys are absent. Parcel writing and reading must keep the
 * same field order: code, text, groupCode, groupText.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.DefaultConstructorMarker

@JsonClass(generateAdapter = true)
data class ConditionV2(
    val code: Int? = null,
    val groupCode: Int? = null,
    val text: String? = null,
    val groupText: String? = null

): Parcelable {
    // Looked up by ConditionV2JsonAdapter through reflection; each set bit in mask leaves that property null.
    constructor(
        code: Int?,
        text: String?,
        groupCode: Int?,
        groupText: String?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        if ((mask and 1) != 0) null else code,
        if ((mask and 4) != 0) null else groupCode,
        if ((mask and 2) != 0) null else text,
        if ((mask and 8) != 0) null else groupText
    )

    override fun toString(): String =
        "ConditionV2(code=$code, text=$text, groupCode=$groupCode, groupText=$groupText)"

    /**
     * Combines the fields in the order code, text, groupCode, groupText, multiplying by 31 before
     * each step; a null field adds 0, so an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (groupCode?.hashCode() ?: 0)
        result = result * 31 + (groupText?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Each Int is preceded by a 1 or 0 presence marker because writeInt cannot store null, while
     * writeString stores null itself; for example code = 5 writes 1 then 5, and code = null writes
     * only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(code)
            }
            writeString(text)
            if (groupCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(groupCode)
            }
            writeString(groupText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionV2> = object: Parcelable.Creator<ConditionV2>{
            override fun createFromParcel(parcel: Parcel): ConditionV2 {
                // Named arguments are evaluated in the order written, so the reads follow the
                // write order of writeToParcel.
                return ConditionV2(
                    code = if(parcel.readInt()==0) {null} else {parcel.readInt()},
                    text = parcel.readString(),
                    groupCode = if(parcel.readInt()==0) {null} else {parcel.readInt()},
                    groupText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConditionV2?> {
                return arrayOfNulls(size)
            }

        }
    }
}
