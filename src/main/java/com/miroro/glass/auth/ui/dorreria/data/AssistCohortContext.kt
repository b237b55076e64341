/*
 * Carries the verification details, launch presentation, analytics source and an optional
 * verification status for the assist cohort as a Parcelable. writeToParcel lays the fields out in
 * a fixed order, and the CREATOR companion reads them back in that same order, handing each field
 * to its own parcel code. toBundle stores the object under the key "cohortContext", and
 * statusTextRes maps the status decision to a string resource.
 */
package com.miroro.glass.auth.ui.dorreria.data

import androidx.core.os.bundleOf
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.auth.domain.CohortVerificationStatus
import kotlinx.parcelize.parcelableCreator
import verification.VerificationDecisionStatus

/**
 * A Data class holding all the relevant information regarding the Assist Cohort
 * and its status
 */
data class AssistCohortContext(
    override val verificationInfo: VerificationInfo,
    override val verificationFlowLaunchState: VerificationFlowLaunchState,
    override val sourceAnalytics: SourceAnalytics,
    val verificationStatus: CohortVerificationStatus?
) : CohortContext {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null status, or any decision other than the three listed, yields 0, which the interface
     * treats as no text.
     */
    override val statusTextRes: Int
        get() = when (verificationStatus?.decision) {
            VerificationDecisionStatus.APPROVED -> {
                2131361997
            }
            VerificationDecisionStatus.REJECTED -> {
                R.string.nova_id_assurance_assist_rejected_text
            }
            VerificationDecisionStatus.IN_REVIEW -> {
                R.string.nova_id_assurance_assist_in_review_text
            }
            else -> {
                0
            }
        }

    override fun toString(): String {
        return "AssistCohortContext(" +
                "verificationInfo=$verificationInfo, " +
                "verificationFlowLaunchState=$verificationFlowLaunchState, " +
                "sourceAnalytics=$sourceAnalytics, " +
                "verificationStatus=$verificationStatus)"
    }

    /**
     * The order here must match createFromParcel, so adding a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        verificationInfo.writeToParcel(dest, flags)
        // writeParcelable records the concrete launch-state subclass, so readParcelable can find
        // the right creator.
        dest.writeParcelable(verificationFlowLaunchState, flags)
        sourceAnalytics.writeToParcel(dest, flags)
        // A 0 or 1 flag comes before the status so that null survives the round trip: null writes
        // only 0, while a present status writes 1 and then its own fields.
        if (verificationStatus == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            verificationStatus.writeToParcel(dest, flags)
        }
    }

    override fun toBundle(): Bundle {
        return bundleOf(
            "cohortContext" to AssistCohortContext(
                verificationInfo,
                verificationFlowLaunchState,
                sourceAnalytics,
                verificationStatus
            )
        )
    }

    companion object CREATOR : Parcelable.Creator<AssistCohortContext> {
        override fun createFromParcel(parcel: Parcel): AssistCohortContext {
            // readParcelable uses the class loader to locate the launch-state subclass, and the !!
            // throws if a null launch state was written.
            return AssistCohortContext(
                verificationInfo = VerificationInfo.createFromParcel(parcel),
                verificationFlowLaunchState = parcel.readParcelable(AssistCohortContext::class.java.classLoader)!!,
                sourceAnalytics = SourceAnalytics.createFromParcel(parcel),
                verificationStatus = if (parcel.readInt() == 0) null else parcelableCreator<CohortVerificationStatus>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AssistCohortContext?> {
            return arrayOfNulls(size)
        }
    }
}
