package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the send-a-code screen shows when the account offers several ways to authenticate: the
 * fields of [OtpGenerateViewArgs] plus a footer, the [options] to choose from, the option that
 * starts selected, and whether the selected option is shown (false when the only option is the
 * identifier the user typed). Written and read in declaration order.
 */
data class OtpGenerateViewArgsV2(
    val navigationTitle: String = "",
    val headerView: HeaderView = HeaderView(),
    val description: StyledDescription = StyledDescription(),
    val footerText: String = "",
    val secondaryCTA: SecondaryCTA = SecondaryCTA.None.instance,
    val mainCtaTitle: String = "",
    val options: List<OptionView> = emptyList(),
    @JvmField val defaultOptionView: OptionView? = null,
    val showSelectedItem: Boolean = true,
) : OtpAuthViewArgs {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(navigationTitle)
        headerView.writeToParcel(out, flags)
        description.writeToParcel(out, flags)
        out.writeString(footerText)
        // With its class name, so that whichever SecondaryCTA subtype was stored comes back.
        out.writeParcelable(secondaryCTA, flags)
        out.writeString(mainCtaTitle)
        out.writeTypedList(options)
        out.writeParcelable(defaultOptionView, flags)
        out.writeInt(if (showSelectedItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtpGenerateViewArgsV2> {
        override fun createFromParcel(parcel: Parcel): OtpGenerateViewArgsV2 =
            OtpGenerateViewArgsV2(
                navigationTitle = parcel.readString()!!,
                headerView = HeaderView.CREATOR.createFromParcel(parcel),
                description = StyledDescription.createFromParcel(parcel),
                footerText = parcel.readString()!!,
                secondaryCTA = parcel.readParcelable(OtpGenerateViewArgsV2::class.java.classLoader)!!,
                mainCtaTitle = parcel.readString()!!,
                options = parcel.createTypedArrayList(OptionView.CREATOR)!!,
                defaultOptionView = parcel.readParcelable(OptionView::class.java.classLoader),
                showSelectedItem = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<OtpGenerateViewArgsV2?> = arrayOfNulls(size)
    }
}
