/*
 * Parcelable progress marker holding an optional step number, total count and description, with
 * hand-written equality, hash and string form over those three fields. The parcel order differs
 * from the constructor order: description first, then each number behind a presence flag.
 */
package com.miroro.glass.expresscheckin.api.model

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter

data class WorkflowStepper(val stepNumber: Int?,
                           val totalCount: Int?,
                           val stepDescription: String?
): Parcelable {
    constructor() : this(
        null,
        null,
        null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is WorkflowStepper) return false
        // The cast and !! cannot fail here, since the is check above already excluded null and
        // other types.
        val workflowStepper = other as WorkflowStepper?
        return stepDescription == workflowStepper!!.stepDescription
                && stepNumber == workflowStepper.stepNumber
                && totalCount == workflowStepper.totalCount
    }

    override fun hashCode(): Int {
        var result = stepDescription?.hashCode() ?: 0
        result = 31 * result + (stepNumber?.hashCode() ?: 0)
        result = 31 * result + (totalCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WorkflowStepper(stepDescription=$stepDescription, stepNumber=$stepNumber, totalCount=$totalCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stepDescription)

        stepNumber?.let {
            // The reader expects a nonzero int followed by the value, so the round trip relies on
            // ParcelIntegerWriter emitting that pair; null writes a single 0.
            ParcelIntegerWriter.write(parcel, 1, it)
        }?: parcel.writeInt(0)

        totalCount?.let {
            ParcelIntegerWriter.write(parcel, 1, it)
        }?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WorkflowStepper> {
        override fun createFromParcel(parcel: Parcel): WorkflowStepper {
            val stepDescription = parcel.readString()
            val stepNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalCount = if (parcel.readInt() != 0) parcel.readInt() else null
            // Values are passed in constructor order, not in the order they were read.
            return WorkflowStepper(
                stepNumber,
                totalCount,
                stepDescription)
        }

        override fun newArray(size: Int): Array<WorkflowStepper?> = arrayOfNulls(size)
    }
}
