/*
 * Holds the view state for a step-up screen, where every property is optional, and flattens it
 * into a Parcel field by field. Because a Parcel holds no names, the write and read sides must
 * keep the same order. The nullable strings and the string list carry their own null marking,
 * while the Boolean and the QuestionSet are preceded by an explicit int marker.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ViewDataStepUp(
    val entityErrors: List<String>? = null,
    val sessionID: String? = null,
    val isPhoneNumberMatched: String? = null,
    val maskedPhoneNumber: String? = null,
    val kbFallbackAllowed: Boolean? = null,
    val questionSet: QuestionSet? = null,
    val experianResultCode: String? = null,
    val experianResultDescription: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList records a null list distinctly, so createStringArrayList returns null
        // for it rather than an empty list.
        dest.writeStringList(entityErrors)
        dest.writeString(sessionID)
        dest.writeString(isPhoneNumberMatched)
        dest.writeString(maskedPhoneNumber)
        // A leading 0 marks an absent value, 1 a present one
        if (kbFallbackAllowed == null) {
            dest.writeInt(0)
        } else {
            // createFromParcel reads two ints at this point: the presence marker, then a flag
            // where nonzero means true. This call must write that layout.
            ParcelBooleanWriter.write(dest, 1, kbFallbackAllowed)
        }
        if (questionSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's fields follow its marker and are read back by the QuestionSet
            // creator.
            questionSet.writeToParcel(dest, flags)
        }
        dest.writeString(experianResultCode)
        dest.writeString(experianResultDescription)
    }

    companion object CREATOR : Parcelable.Creator<ViewDataStepUp> {
        override fun newArray(size: Int): Array<ViewDataStepUp?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ViewDataStepUp {
            // Kotlin evaluates named arguments in the order they are written, so these reads run
            // in writeToParcel's order. Reordering the arguments would misread the parcel.
            return ViewDataStepUp(
                entityErrors = parcel.createStringArrayList(),
                sessionID = parcel.readString(),
                isPhoneNumberMatched = parcel.readString(),
                maskedPhoneNumber = parcel.readString(),
                kbFallbackAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                questionSet = if (parcel.readInt() != 0) parcelableCreator<QuestionSet>().createFromParcel(parcel) else null,
                experianResultCode = parcel.readString(),
                experianResultDescription = parcel.readString()
            )
        }

    }
}
