/*
 * Parcelable description of a scheduler flow: a title, ordered steps, an intent constant, an
 * optional theme resource and a navigation graph resource. The private parcel constructor reads
 * fields positionally, so it must keep the exact order that writeToParcel uses.
 */
package com.miroro.glass.omnischeduler.api.model

import scheduler.OmniSchedulerIntent

import android.os.Parcel
import android.os.Parcelable

data class OmniSchedulerModel(
    val title: String,
    val steps: List<Step>,
    val omniSchedulerIntent: OmniSchedulerIntent,
    val themeResId: Int?,
    val navGraphResId: Int
) : Parcelable {
    /**
     * Steps arrive as a count followed by that many inline Step records, each decoded by
     * Step.CREATOR. The intent is rebuilt from its enum name, and valueOf throws if that name
     * matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<Step>(count).also { list ->
                repeat(count) { list.add(Step.CREATOR.createFromParcel(parcel)) }
            }
        },
        OmniSchedulerIntent.valueOf(parcel.readString()!!),
        parcel.readInt().let {
            // A flag of 0 means no theme was written; any other flag is followed by the resource
            // id.
            if(it == 0) null else parcel.readInt()
         },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(omniSchedulerIntent.name)
        themeResId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(navGraphResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OmniSchedulerModel> {
        override fun createFromParcel(parcel: Parcel): OmniSchedulerModel {
            return OmniSchedulerModel(parcel)
        }

        override fun newArray(size: Int): Array<OmniSchedulerModel?> {
            return arrayOfNulls(size)
        }
    }
}
