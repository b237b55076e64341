/*
 * Bundles the seller, customer, order, an optional product and a set of questions for contacting a
 * seller, and flattens them into a Parcel. The product is written inline through its own
 * writeToParcel and read back through ContactSellerProduct's createFromParcel, so both layouts
 * must stay in step.
 */
package com.miroro.glass.marketplace.api

import android.os.Parcel
import android.os.Parcelable

data class ContactVeldaTia (
    val sellerId: Int,
    val sellerUuid: String?,
    val customerName: String?,
    val sellerName: String,
    val orderId: String?,
    val product: ContactSellerProduct?,
    val questionList: Set<String>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sellerId)
        parcel.writeString(sellerUuid)
        parcel.writeString(customerName)
        parcel.writeString(sellerName)
        parcel.writeString(orderId)
        // A 0 or 1 marker tells the reader whether product fields follow.
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        // The size goes first so the reader knows how many strings to take; for example, two
        // questions write 2 and then each string.
        parcel.writeInt(questionList.size)
        questionList.forEach {
            parcel.writeString(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactVeldaTia> {
        override fun createFromParcel(parcel: Parcel): ContactVeldaTia {
            return ContactVeldaTia(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() ==0 ) null else ContactSellerProduct.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    LinkedHashSet<String>(size).apply {
                        // The LinkedHashSet keeps the questions in the order they were written.
                        repeat(size) {
                            add(parcel.readString()!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ContactVeldaTia?> {
            return arrayOfNulls(size)
        }
    }
}
