/*
 * Describes one promotion on a product: an optional ID and terms, a type, display data in
 * TemplateData, and an optional list of bank installment offers. Unlike its nested types, it
 * carries no Moshi generated-adapter annotation. Its parcel layout is three strings, then the
 * TemplateData fields written inline without a presence flag, then the flagged list of
 * InstallmentPlans.
 */
package com.miroro.glass.marketplace.api.installments

import android.os.Parcel
import android.os.Parcelable

data class ProductPromotion(
    val id: String?,
    val terms: String?,
    val type: String,
    val templateData: TemplateData,
    val installmentsPromotion: List<InstallmentPlans>?
) : Parcelable {

    class ProductPromotionCreator : Parcelable.Creator<ProductPromotion> {
        override fun createFromParcel(source: Parcel) = ProductPromotion(
            id = source.readString(),
            terms = source.readString(),
            type = source.readString() ?: "",
            templateData = TemplateData.CREATOR.createFromParcel(source),
            installmentsPromotion = source.run {
                // TemplateData is read without a flag because the property is non-null. By this
                // point its creator has consumed its three strings, so the next int is the list
                // flag.
                if (readInt() != 0) {
                    val __listSize = readInt()
                    val __creator = InstallmentPlans.CREATOR
                    val resultList = ArrayList<InstallmentPlans>(__listSize)
                    var __i = 0
                    while (__i != __listSize) {
                        resultList.add(__creator.createFromParcel(this))
                        __i++
                    }
                    resultList
                } else null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductPromotion?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(terms)
            writeString(type)
            templateData.writeToParcel(dest, flags)
            // Presence flag, then the size, then each element
            installmentsPromotion.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    for (item in it) item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductPromotion> = ProductPromotionCreator()
    }

}
