package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Header of the code verification screen: its icon and the icon's tint and size, the title, an
 * optional message shown as an alert above the form, whether the account identifier is hidden and
 * whether the resend-code link shows. Resource ids may be null; a null means the value is absent
 * rather than resource id 0. An empty title hides the title.
 */
data class HeaderView(
    val iconRes: Int? = null,
    val iconTintRes: Int? = null,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val title: String = "",
    val headerMessage: HeaderMessage? = null,
    val hideIdentifier: Boolean = false,
    val showResendCodeLink: Boolean = false
) : Parcelable {

    /** The callers give an empty title when the screen shows none (no header icon is set). */
    val hideTitle: Boolean
        get() = title.isEmpty()

    /** The alert styles of a header message; HeaderAlertMapper maps them by ordinal. */
    enum class HeaderStyle {
        ERROR,
        INFO
    }

    /** A message shown in the header's alert, in the given style. */
    data class HeaderMessage(val message: String, val type: HeaderStyle)

    override fun describeContents(): Int = 0

    /**
     * Nullable ints and the message are written as a presence flag then the value, the message
     * as its text and its style's name; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (res in listOf(iconRes, iconTintRes, widthRes, heightRes)) {
            if (res == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(res)
            }
        }
        parcel.writeString(title)
        if (headerMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(headerMessage.message)
            parcel.writeString(headerMessage.type.name)
        }
        parcel.writeInt(if (hideIdentifier) 1 else 0)
        parcel.writeInt(if (showResendCodeLink) 1 else 0)
    }

    class HeaderViewCreator : Parcelable.Creator<HeaderView> {
        override fun createFromParcel(parcel: Parcel): HeaderView {
            val res = List(4) { if (parcel.readInt() == 0) null else parcel.readInt() }
            return HeaderView(
                iconRes = res[0],
                iconTintRes = res[1],
                widthRes = res[2],
                heightRes = res[3],
                title = parcel.readString()!!,
                headerMessage = if (parcel.readInt() == 0) null else
                    HeaderMessage(parcel.readString()!!, HeaderStyle.valueOf(parcel.readString()!!)),
                hideIdentifier = parcel.readInt() != 0,
                showResendCodeLink = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HeaderView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HeaderView> = HeaderViewCreator()
    }
}
