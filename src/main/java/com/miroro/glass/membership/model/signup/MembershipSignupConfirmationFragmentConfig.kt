/*
 * Carries the texts, visibility switches, request code, analytics event type and optional styling
 * for a signup confirmation screen, and flattens them into a Parcel. writeToParcel and
 * createFromParcel walk the fields in one fixed order, so any added, removed or reordered field
 * must change in both, or every later read shifts. Booleans travel as the ints 1 or 0 and the enum
 * as its name. Each nullable nested object is written as a 0 or 1 flag, followed, when the flag is
 * 1, by the object's own fields.
 */
package com.miroro.glass.membership.model.signup

import enums.OverlayEventType
import com.miroro.glass.membership.api.MembershipTextStyle
import android.os.Parcel
import android.os.Parcelable

data class MembershipSignupConfirmationFragmentConfig(
    val title: String,
    val subTitle: String,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String,
    val showConfettiImage: Boolean,
    val showNotificationView: Boolean,
    val showGamifiedWidget: Boolean,
    val notificationTitle: String,
    val notificationSubtitle: String,
    val showPromoCodeView: Boolean,
    val promoCodeTitle: String,
    val promoCodeSubtitle: String,
    val requestCode: Int,
    val analyticsOverlayEventType: OverlayEventType,
    val titleStyle: MembershipTextStyle?,
    val povImageConfig: PovImageConfig?,
    val showBottomBlobs: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every string here is non-null, and the reading side casts each one back to String, so a
        // missing value throws instead of becoming null.
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(primaryButtonLabel)
        dest.writeString(secondaryButtonLabel)
        dest.writeInt(if (showConfettiImage) 1 else 0)
        dest.writeInt(if (showNotificationView) 1 else 0)
        dest.writeInt(if (showGamifiedWidget) 1 else 0)
        dest.writeString(notificationTitle)
        dest.writeString(notificationSubtitle)
        dest.writeInt(if (showPromoCodeView) 1 else 0)
        dest.writeString(promoCodeTitle)
        dest.writeString(promoCodeSubtitle)
        dest.writeInt(requestCode)
        // Stored as the constant's name. On reading, valueOf throws for any name the enum no
        // longer has.
        dest.writeString(analyticsOverlayEventType.name)
        // Flag 0 means null and writes nothing more. Flag 1 comes before titleStyle's own parcel
        // data, which is written with the same flags.
        if (titleStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            titleStyle.writeToParcel(dest, flags)
        }
        if (povImageConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // PovImageConfig writes its two ints directly after this flag.
            povImageConfig.writeToParcel(dest, flags)
        }
        // Last field written, so it must also be the last one read.
        dest.writeInt(if (showBottomBlobs) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MembershipSignupConfirmationFragmentConfig> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so keeping them in write
         * order keeps each read aligned with the parcel layout.
         */
        override fun createFromParcel(parcel: Parcel): MembershipSignupConfirmationFragmentConfig {
            return MembershipSignupConfirmationFragmentConfig(
                title = parcel.readString() as String,
                subTitle = parcel.readString() as String,
                primaryButtonLabel = parcel.readString() as String,
                secondaryButtonLabel = parcel.readString() as String,
                showConfettiImage = parcel.readInt() != 0,
                showNotificationView = parcel.readInt() != 0,
                showGamifiedWidget = parcel.readInt() != 0,
                notificationTitle = parcel.readString() as String,
                notificationSubtitle = parcel.readString() as String,
                showPromoCodeView = parcel.readInt() != 0,
                promoCodeTitle = parcel.readString() as String,
                promoCodeSubtitle = parcel.readString() as String,
                requestCode = parcel.readInt(),
                analyticsOverlayEventType = OverlayEventType.valueOf(parcel.readString() as String),
                titleStyle = if (parcel.readInt() != 0) MembershipTextStyle.CREATOR.createFromParcel(parcel) else null,
                povImageConfig = if (parcel.readInt() != 0) PovImageConfig.createFromParcel(
                    parcel
                ) else null,
                showBottomBlobs = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MembershipSignupConfirmationFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
