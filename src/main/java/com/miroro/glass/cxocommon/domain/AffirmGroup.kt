/*
 * Defines a closed hierarchy of Affirm group shapes, here the single AffirmItemGroup, which is
 * both JSON-mapped and Parcelable. Its writer and its Creator must agree on one field order: enum
 * name, count, ids, label, optional flags, name, then the nested message.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxoenums.IcuSkeletons

sealed class AffirmGroup() : Parcelable {

    @JsonClass(generateAdapter = true)
    data class AffirmItemGroup(
        val defaultMode: IcuSkeletons,
        val itemCount: Int,
        val itemIds: List<String>,
        val label: String,
        val flags: List<AffirmPromotionFlag>?,
        val name: String?,
        val message: AffirmMessage
    ) : AffirmGroup() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(defaultMode.name)
            dest.writeInt(itemCount)
            dest.writeStringList(itemIds)
            dest.writeString(label)
            // A 1 or 0 marker comes before the flags so that null and an empty list stay distinct.
            // Null writes 0. An empty list writes 1 and then 0, and the reader rebuilds an empty
            // ArrayList. Inside the loop, flags is the Int parameter shadowing the property, so
            // the parcel flags are passed on to each flag.
            this.flags?.let { wrappedFlags ->
                dest.writeInt(1)
                dest.writeInt(wrappedFlags.size)
                wrappedFlags.forEach { flag ->
                    flag.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            dest.writeString(this.name)
            message.writeToParcel(dest, flags)
        }

        override fun describeContents() = 0

        private object AffirmItemGroupCreator : Parcelable.Creator<AffirmItemGroup> {
            override fun createFromParcel(source: Parcel): AffirmItemGroup {
                // The enum travels by name, so valueOf throws if the name read matches no
                // IcuSkeletons constant.
                val defaultMode = IcuSkeletons.valueOf(source.readString()!!)
                val itemCount = source.readInt()
                val itemIds = source.createStringArrayList()!!
                val label = source.readString()!!
                val hasFlags = source.readInt()
                val flags = if (hasFlags == 0) {
                    null
                } else {
                    val flagCount = source.readInt()
                    ArrayList<AffirmPromotionFlag>(flagCount).apply {
                        repeat(flagCount) {
                            add(AffirmPromotionFlag.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val name = source.readString()
                // The nested message is read last because writeToParcel appends it after name.
                val message = AffirmMessage.CREATOR.createFromParcel(source)
                return AffirmItemGroup(defaultMode, itemCount, itemIds, label, flags, name, message)
            }

            override fun newArray(size: Int): Array<AffirmItemGroup?> =
                arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
             * requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AffirmItemGroup> = AffirmItemGroupCreator
        }
    }

}
