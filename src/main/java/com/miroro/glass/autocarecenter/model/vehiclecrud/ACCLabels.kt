/*
 * Groups a button list and a message list and writes them to a Parcel as two count-prefixed runs
 * of inline records, buttons first. createFromParcel reads them back through the ACCButton and
 * ACCMessage creators.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCLabels(
    val buttons: List<ACCButton>,
    val messages: List<ACCMessage>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(buttons.size)
            buttons.forEach { it.writeToParcel(this, flags) }
            writeInt(messages.size)
            messages.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCLabels> {
        override fun createFromParcel(parcel: Parcel): ACCLabels {
            // Each count is read at the position where it was written. For example, 2 buttons and
            // 1 message lay out as 2, two button blocks, 1, one message block.
            val buttonCount = parcel.readInt()
            val buttons = ArrayList<ACCButton>(buttonCount).apply {
                repeat(buttonCount) { add(ACCButton.CREATOR.createFromParcel(parcel)) }
            }

            val messageCount = parcel.readInt()
            val messages = ArrayList<ACCMessage>(messageCount).apply {
                repeat(messageCount) { add(ACCMessage.CREATOR.createFromParcel(parcel)) }
            }

            return ACCLabels(buttons, messages)
        }

        override fun newArray(size: Int): Array<ACCLabels?> = arrayOfNulls(size)
    }
}
