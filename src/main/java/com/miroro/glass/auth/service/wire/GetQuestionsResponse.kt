/*
 * Wraps one required ViewDataStepUp for Moshi JSON and Android parcelling, and hands both
 * directions of parcelling entirely to ViewDataStepUp.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GetQuestionsResponse(
    val viewData: ViewDataStepUp
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so the parcel holds exactly viewData's layout, which
        // createFromParcel hands back to ViewDataStepUp.CREATOR.
        with(dest) { viewData.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    class QuestionsResponseCreator : Parcelable.Creator<GetQuestionsResponse> {
        override fun newArray(size: Int): Array<GetQuestionsResponse?> = arrayOfNulls(size)
        override fun createFromParcel(src: Parcel): GetQuestionsResponse = GetQuestionsResponse(
            viewData = ViewDataStepUp.CREATOR.createFromParcel(src)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetQuestionsResponse> = QuestionsResponseCreator()
    }
}
