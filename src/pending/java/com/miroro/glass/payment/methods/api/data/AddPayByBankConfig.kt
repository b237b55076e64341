/*
 * Parcels the settings for adding a pay-by-bank method: an optional request key, a nested session
 * request, two optional analytics enums and three flags. Default values let callers build one with
 * no arguments. A nullable enum is written as a presence int followed by the enum name, and a
 * boolean is written as 1 or 0. The Parcel constructor reads everything back in the same order.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class AddPayByBankConfig(
    val requestKey: String? = null,

    val request: PayByBankSessionRequest = PayByBankSessionRequest(),

    val analyticsContext: ContextEnum? = null,

    val analyticsPageName: PageEnum? = null,

    val shouldPopBack: Boolean = true,

    val dismissSheetsRecursively: Boolean = false,

    val shouldShowDialogOnError: Boolean = false,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        PayByBankSessionRequest.CREATOR.createFromParcel(parcel),
        parcel.readInt().let {
            // A 0 marker means no context was written, so no name string follows. Any other value
            // means the next string is the constant's name.
            if (it == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the name matches no ContextEnum
                // constant.
                ContextEnum.valueOf(parcel.readString()!!)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                PageEnum.valueOf(parcel.readString()!!)
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        request.writeToParcel(parcel, flags)
        // For example, a null context writes just 0, while a set context writes 1 and then its
        // name, so the reader knows whether a string follows.
        analyticsContext.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        analyticsPageName.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (shouldPopBack) 1 else 0)
        parcel.writeInt(if (dismissSheetsRecursively) 1 else 0)
        parcel.writeInt(if (shouldShowDialogOnError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPayByBankConfig> {
        override fun createFromParcel(parcel: Parcel): AddPayByBankConfig {
            return AddPayByBankConfig(parcel)
        }

        override fun newArray(size: Int): Array<AddPayByBankConfig?> {
            return arrayOfNulls(size)
        }
    }
}
