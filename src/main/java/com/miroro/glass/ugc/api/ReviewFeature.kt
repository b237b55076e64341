/*
 * Holds one review feature read from JSON through Moshi and passed between Android components as a
 * Parcelable. The JSON key type fills typeValue, from which the init block derives the enum type.
 * writeToParcel and ReviewFeatureCreator must handle fields in the same order for a parcel to
 * round-trip.
 */
package com.miroro.glass.ugc.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.FeatureType

@JsonClass(generateAdapter = true)
data class ReviewFeature(
    val id: String,
    val name: String,
    val actualValue: Float,
    @Json(name = "type")
    val typeValue: String? = null,
    val values: List<Value>
) : Parcelable {

    /**
     * It is declared in the body, so it is left out of the data class equals, hashCode, toString
     * and copy, and is rebuilt from typeValue on each construction.
     */
    val type: FeatureType?

    init {
        // Matching ignores case, so "abc" finds a constant named ABC; a null or unknown typeValue
        // gives null.
        type = FeatureType.values().firstOrNull {
            it.name.equals(typeValue, ignoreCase = true)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeFloat(actualValue)
        dest.writeString(typeValue)
        // The count precedes the elements so createFromParcel can size and fill its list.
        val valuesSize = values.size
        dest.writeInt(valuesSize)
        for (value in values) {
            value.writeToParcel(dest, flags)
        }
    }

    class ReviewFeatureCreator : Parcelable.Creator<ReviewFeature> {
        override fun newArray(size: Int): Array<ReviewFeature?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): ReviewFeature {
            // A null here fails with IllegalArgumentException.
            val id = requireNotNull(source.readString())

            val name = requireNotNull(source.readString())

            val actualValue = source.readFloat()

            val type = source.readString()

            val valuesSize = source.readInt()
            val values = ArrayList<Value>(valuesSize)
            repeat(valuesSize) {
                values.add(Value.CREATOR.createFromParcel(source))
            }

            return ReviewFeature(
                id,
                name,
                actualValue,
                type,
                values
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFeature> = ReviewFeatureCreator()
    }
}
