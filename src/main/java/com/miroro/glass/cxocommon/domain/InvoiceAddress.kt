/*
 * Carries an invoice address whose every property is nullable and defaults to null, so it can be
 * built from partial JSON by the Moshi-generated adapter and passed between Android components as
 * a Parcelable. writeToParcel and InvoiceAddressCreator.createFromParcel form a matched pair: a
 * Parcel holds no field names, so both must visit the fields in exactly the same order. Nullable
 * Strings are written directly, while the nullable Boolean and enum fields are each preceded by an
 * int presence flag where 0 means null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable
import fulfillment.AddressType

@JsonClass(generateAdapter = true)
data class InvoiceAddress(
    val id: String? = null,
    val noException: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val rfc: String? = null,
    val ieps: String? = null,
    val cfdi: String? = null,
    val email: String? = null,
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val addressLineThree: String? = null,
    val colony: String? = null,
    val municipality: String? = null,
    val addressType: AddressType? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val isDefault: Boolean? = null,
    val phone: String? = null,
    val countryCallingCode: String? = null,
    val digitalFiscalReceptor: String? = null
) : Parcelable {
    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null Boolean costs one int, 0; otherwise the creator reads a nonzero flag and then an
        // int where nonzero means true, so ParcelBooleanWriter.write must emit exactly those two
        // ints when given flag 1.
        if (noException == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, noException)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeString(rfc)
        dest.writeString(ieps)
        dest.writeString(cfdi)
        dest.writeString(email)
        dest.writeString(addressLineOne)
        dest.writeString(addressLineTwo)
        dest.writeString(addressLineThree)
        dest.writeString(colony)
        dest.writeString(municipality)
        // The enum travels by its constant name and comes back through AddressType.valueOf, which
        // throws if the name matches no constant; the reader's !! relies on this branch always
        // writing a string after flag 1.
        if (addressType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(addressType.name)
        }
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        // Same two-int layout as noException; for example isDefault = false goes out as 1 then 0
        // and reads back as false rather than null.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, isDefault)
        }
        dest.writeString(phone)
        dest.writeString(countryCallingCode)
        dest.writeString(digitalFiscalReceptor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceAddress> = InvoiceAddressCreator()
    }

    /**
     * Named arguments are evaluated in the order written, so this argument list is the read order
     * and must mirror writeToParcel; moving one argument shifts every later read.
     */
    class InvoiceAddressCreator : Parcelable.Creator<InvoiceAddress> {
        override fun createFromParcel(parcel: Parcel) = InvoiceAddress(
            id = parcel.readString(),
            noException = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            middleName = parcel.readString(),
            rfc = parcel.readString(),
            ieps = parcel.readString(),
            cfdi = parcel.readString(),
            email = parcel.readString(),
            addressLineOne = parcel.readString(),
            addressLineTwo = parcel.readString(),
            addressLineThree = parcel.readString(),
            colony = parcel.readString(),
            municipality = parcel.readString(),
            addressType = if (parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!),
            city = parcel.readString(),
            state = parcel.readString(),
            postalCode = parcel.readString(),
            isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            phone = parcel.readString(),
            countryCallingCode = parcel.readString(),
            digitalFiscalReceptor = parcel.readString()
        )

        override fun newArray(size: Int): Array<InvoiceAddress?> = arrayOfNulls(size)
    }
}
