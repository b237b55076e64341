/*
 * Describes a message's title, text, optional icon and action. Its defaults allow building it with
 * no arguments, and all four fields are written to and read from a Parcel.
 */
package com.miroro.glass.seller.access.api.model

import android.os.Parcel
import android.os.Parcelable
import app.context.DrawableSource
import message.MessageAction

data class MessageInfoConfig(
    val title: String? = "",
    val message: String? = "",
    val iconId: DrawableSource? = null,
    val action: MessageAction = MessageAction.NoAction
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        // writeValue records the icon's type along with its value, so readValue can rebuild it, or
        // null, with this class's class loader.
        dest.writeValue(iconId)
        // The action travels as its name and is turned back into a MessageAction through valueOf.
        dest.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<MessageInfoConfig> {
        override fun createFromParcel(parcel: Parcel): MessageInfoConfig {
            // Reads in the written order. A null title or message stays null instead of taking the
            // empty-string default.
            return MessageInfoConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(MessageInfoConfig::class.java.classLoader) as DrawableSource?,
                MessageAction.valueOf(parcel.readString().orEmpty())
            )
        }

        override fun newArray(size: Int): Array<MessageInfoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
