/*
 * Parcelable description of one workflow step: an id, an optional navigation entry and stepper,
 * page and session strings, and two enum types. Each nullable object or enum is written behind a
 * 1/0 presence flag, and nested objects are written inline with their own writeToParcel. The
 * CREATOR reads every value back in exactly the same sequence.
 */
package com.miroro.glass.expresscheckin.api.model

import checkin.WorkflowStepType
import checkin.WorkflowTargetType
import android.os.Parcel
import android.os.Parcelable

data class WorkflowStep(val stepId: Int,
                        val navGraphData: FragmentNavEntry?,
                        val pageId: String?,
                        val sessionId: String?,
                        val workflowTargetType: WorkflowTargetType?,
                        val pageName: String?,
                        val stepType: WorkflowStepType?,
                        val workflowStepper: WorkflowStepper?) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepId)

        // The nested entry is written inline rather than as a parcelable, so createFromParcel
        // calls FragmentNavEntry.CREATOR directly after it reads a nonzero flag.
        navGraphData?.let { navGraphEntryData ->
            parcel.writeInt(1)
            navGraphEntryData.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(pageId)
        parcel.writeString(sessionId)

        // Enums travel by name, so valueOf on read needs a constant with that exact name to exist.
        workflowTargetType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        parcel.writeString(pageName)

        stepType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        workflowStepper?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WorkflowStep> {
        /**
         * Arguments are read in write order; inserting or reordering a field on only one side
         * shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): WorkflowStep =
            WorkflowStep(
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else FragmentNavEntry.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else WorkflowTargetType.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else WorkflowStepType.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else WorkflowStepper.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<WorkflowStep?> = arrayOfNulls(size)
    }

}
