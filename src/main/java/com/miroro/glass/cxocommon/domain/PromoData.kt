/*
 * Holds a promotion's id, texts, type, template data and installment plans, read from JSON through
 * Moshi and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Nested values use
 * TemplateData's and InstallmentPlans' own parcel code on the same parcel.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoData(
  val id: String? = null,
  val description: String? = null,
  val terms: String = "",
  val type: String = "",
  val templateData: TemplateData? = null,
  val installmentsPromotion: List<InstallmentPlans>? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(id)
    writeString(description)
    writeString(terms)
    writeString(type)
    // A 0 or 1 Int flag comes before each nullable object, so the reader knows whether a payload
    // follows.
    if (templateData == null) {
      writeInt(0)
    } else {
      writeInt(1)
      templateData.writeToParcel(parcel, flags)
    }
    if (installmentsPromotion == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The size is written before the items so that createFromParcel reads exactly that many
      // back.
      writeInt(installmentsPromotion.size)
      installmentsPromotion.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PromoData> = object : Parcelable.Creator<PromoData> {
      override fun createFromParcel(parcel: Parcel): PromoData = with(parcel) {
        // terms and type are non-null properties, so writeToParcel never writes null for them, and
        // the !! on reading them holds for parcels it produced.
        PromoData(
            id = readString(),
            description = readString(),
            terms = readString()!!,
            type = readString()!!,
            templateData = if (readInt() == 0) null else TemplateData.CREATOR.createFromParcel(parcel),
            installmentsPromotion = if (readInt() == 0) null else {
              val size = readInt()
              val list = ArrayList<InstallmentPlans>(size)
              repeat(size) { list.add(InstallmentPlans.CREATOR.createFromParcel(parcel)) }
              list
            }
        )
      }

      override fun newArray(size: Int): Array<PromoData?> = arrayOfNulls(size)
    }
  }
}
