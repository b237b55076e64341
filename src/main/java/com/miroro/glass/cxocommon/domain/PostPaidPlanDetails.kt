/*
 * Bundles the order and session ids, plan type, expiry time and bundle components of a postpaid
 * plan for passing in a Parcel. writeToParcel and createFromParcel share one fixed order: five
 * nullable strings, the plan type by enum name, the expiry time, then a component count followed
 * by each component's fields.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.PlanType

data class PostPaidPlanDetails(
        val espOrderSummaryId: String?,
        val espOrderId: String?,
        val espOrderLineId: String?,
        val warpOrderId: String?,
        val warpSessionId: String?,
        val planType: PlanType,
        val expiryTime: String,
        val bundleComponents: List<BundleComponentsInput>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPaidPlanDetails> = object : Parcelable.Creator<PostPaidPlanDetails> {
            override fun createFromParcel(parcel: Parcel): PostPaidPlanDetails {
                val espOrderSummaryId = parcel.readString()
                val espOrderId = parcel.readString()
                val espOrderLineId = parcel.readString()
                val warpOrderId = parcel.readString()
                val warpSessionId = parcel.readString()
                // planType and expiryTime are not nullable, so a null string read here throws, and
                // valueOf also throws for a name PlanType does not have.
                val planType = PlanType.valueOf(parcel.readString()!!)
                val expiryTime = parcel.readString()!!
                // The count comes first so the list can be sized up front; each component is then
                // read back through BundleComponentsInput.CREATOR in the order it was written.
                val size = parcel.readInt()
                val bundleComponents = ArrayList<BundleComponentsInput>(size)
                repeat(size) { bundleComponents.add(BundleComponentsInput.CREATOR.createFromParcel(parcel)) }
                return PostPaidPlanDetails(
                    espOrderSummaryId,
                    espOrderId,
                    espOrderLineId,
                    warpOrderId,
                    warpSessionId,
                    planType,
                    expiryTime,
                    bundleComponents
                )
            }

            override fun newArray(size: Int): Array<PostPaidPlanDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(espOrderSummaryId)
        parcel.writeString(espOrderId)
        parcel.writeString(espOrderLineId)
        parcel.writeString(warpOrderId)
        parcel.writeString(warpSessionId)
        parcel.writeString(planType.name)
        parcel.writeString(expiryTime)
        parcel.writeInt(bundleComponents.size)
        for (component in bundleComponents) {
            component.writeToParcel(parcel, flags)
        }
    }
}
