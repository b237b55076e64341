/*
 * Carries four lists of FitmentLabelEntry through an Android Parcel. writeToParcel writes each
 * list as an int count followed by that many entries, in the order links, ctas, messages, images.
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must change
 * together. Each entry is encoded and decoded by FitmentLabelEntry itself.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentLabels(
    val links: List<FitmentLabelEntry>,
    val ctas: List<FitmentLabelEntry>,
    val messages: List<FitmentLabelEntry>,
    val images: List<FitmentLabelEntry>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentLabels> = object : Parcelable.Creator<FitmentLabels> {
            // Each list is rebuilt by reading its count and then calling FitmentLabelEntry.CREATOR
            // that many times, so a count of 0 yields an empty list. The stream has no field tags,
            // so reading one list out of order would misalign every later field.
            override fun createFromParcel(parcel: Parcel): FitmentLabels {
                val linksSize = parcel.readInt()
                val links = ArrayList<FitmentLabelEntry>(linksSize)
                for (index in 0 until linksSize) {
                    links.add(FitmentLabelEntry.CREATOR.createFromParcel(parcel))
                }
                val ctasSize = parcel.readInt()
                val ctas = ArrayList<FitmentLabelEntry>(ctasSize)
                for (index in 0 until ctasSize) {
                    ctas.add(FitmentLabelEntry.CREATOR.createFromParcel(parcel))
                }
                val messagesSize = parcel.readInt()
                val messages = ArrayList<FitmentLabelEntry>(messagesSize)
                for (index in 0 until messagesSize) {
                    messages.add(FitmentLabelEntry.CREATOR.createFromParcel(parcel))
                }
                val imagesSize = parcel.readInt()
                val images = ArrayList<FitmentLabelEntry>(imagesSize)
                for (index in 0 until imagesSize) {
                    images.add(FitmentLabelEntry.CREATOR.createFromParcel(parcel))
                }
                return FitmentLabels(links, ctas, messages, images)
            }

            override fun newArray(size: Int): Array<FitmentLabels?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags value i is passed unchanged to every nested entry write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(links.size)
        for (fitmentLabelEntry in links) {
            fitmentLabelEntry.writeToParcel(parcel, i)
        }
        parcel.writeInt(ctas.size)
        for (fitmentLabelEntry2 in ctas) {
            fitmentLabelEntry2.writeToParcel(parcel, i)
        }
        parcel.writeInt(messages.size)
        for (fitmentLabelEntry3 in messages) {
            fitmentLabelEntry3.writeToParcel(parcel, i)
        }
        parcel.writeInt(images.size)
        for (fitmentLabelEntry4 in images) {
            fitmentLabelEntry4.writeToParcel(parcel, i)
        }
    }
}
