/*
 * Holds one discount's code, terms, value and eligibility. A Moshi adapter builds it from JSON,
 * and it travels between Android components as a Parcelable. The parcel layout is code, eligible,
 * terms, value. The creator must read back in that exact order before calling the constructor,
 * whose parameters come in a different order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CompletionDiscount(
    val code: String,
    val terms: String,
    val value: String,
    val eligible: Boolean
): Parcelable {

    // Printed and hashed in code, eligible, terms, value order, not in constructor order.
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + eligible.hashCode()
        result = result * 31 + terms.hashCode()
        return result * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "CompletionDiscount(code=$code, eligible=$eligible, terms=$terms, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(code)
            // Eligibility is stored as 1 or 0. On read, any nonzero int becomes true.
            writeInt(if (eligible) 1 else 0)
            writeString(terms)
            writeString(value)
        }
    }

    override fun describeContents(): Int { return 0 }

    class CompletionDiscountCreator : Parcelable.Creator<CompletionDiscount> {
        override fun createFromParcel(parcel: Parcel): CompletionDiscount {
            // Each string is cast to non-null String, so a null string in the parcel makes the
            // cast throw instead of building the object.
            val code = parcel.readString() as String
            val eligible = parcel.readInt() != 0
            val terms = parcel.readString() as String
            val value = parcel.readString() as String
            // The constructor takes code, terms, value, eligible, which differs from the order the
            // fields were read.
            return CompletionDiscount(code,terms,value,eligible)
        }

        override fun newArray(size: Int): Array<CompletionDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletionDiscount> = CompletionDiscountCreator()
    }

}
