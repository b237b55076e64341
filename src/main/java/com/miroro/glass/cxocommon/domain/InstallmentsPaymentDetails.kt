/*
 * Parcels InstallmentsPaymentDetails by writing the enum name, the cart item strings, the term
 * count and then each term. createFromParcel reads them back in exactly that order, so the two
 * methods must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.InstallmentType

/**
 * Payment details for an installment payment.
 *
 * @property terms The installment terms available for this payment.
 */
@JsonClass(generateAdapter = true)
data class InstallmentsPaymentDetails(
    val installmentType: InstallmentType,
    val cartItems: List<String>,
    val terms: List<PaymentInstallmentTerm>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(installmentType.name)
        dest.writeStringList(cartItems)
        // terms is non-null, so no presence flag precedes the count, unlike the nullable lists in
        // InstallmentPlan.
        dest.writeInt(terms.size)
        for (term in terms) {
            term.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsPaymentDetails> {

        override fun createFromParcel(source: Parcel): InstallmentsPaymentDetails {
            // Throws NullPointerException on a null string and IllegalArgumentException if the
            // name matches no InstallmentType constant.
            val installmentType = InstallmentType.valueOf(source.readString()!!)
            val cartItems = source.createStringArrayList()
            val size = source.readInt()
            val terms = ArrayList<PaymentInstallmentTerm>(size)
            repeat(size) { terms.add(PaymentInstallmentTerm.CREATOR.createFromParcel(source)) }
            // A null string list from the parcel becomes an empty list.
            return InstallmentsPaymentDetails(installmentType, cartItems ?: emptyList(), terms)
        }

        override fun newArray(size: Int): Array<InstallmentsPaymentDetails?> = arrayOfNulls(size)
    }
}
