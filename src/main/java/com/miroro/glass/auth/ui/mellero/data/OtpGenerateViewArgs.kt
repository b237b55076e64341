package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the send-a-code screen shows: its title, header, description, the send button's title and
 * the secondary action under it. Written and read in declaration order.
 */
data class OtpGenerateViewArgs(
    val navigationTitle: String = "",
    val headerView: HeaderView = HeaderView(),
    val description: StyledDescription = StyledDescription(),
    val mainCtaTitle: String = "",
    val secondaryCTA: SecondaryCTA = SecondaryCTA.None.instance,
) : OtpAuthViewArgs {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(navigationTitle)
        headerView.writeToParcel(out, flags)
        description.writeToParcel(out, flags)
        out.writeString(mainCtaTitle)
        // With its class name, so that whichever SecondaryCTA subtype was stored comes back.
        out.writeParcelable(secondaryCTA, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtpGenerateViewArgs> {
        override fun createFromParcel(parcel: Parcel): OtpGenerateViewArgs =
            OtpGenerateViewArgs(
                navigationTitle = parcel.readString()!!,
                headerView = HeaderView.CREATOR.createFromParcel(parcel),
                description = StyledDescription.createFromParcel(parcel),
                mainCtaTitle = parcel.readString()!!,
                secondaryCTA = parcel.readParcelable(OtpGenerateViewArgs::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<OtpGenerateViewArgs?> = arrayOfNulls(size)
    }
}
