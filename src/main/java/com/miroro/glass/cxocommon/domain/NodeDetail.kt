package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.AvailabilityStatus
import cxo.fulfillment.MarketType

/** Represents all details about a fulfillment node. */
data class NodeDetail(
    /** Node id */
    val id: String,

    /** Presentable node distance */
    val distance: String?,

    /** Distance between node and current location */
    val nodeDistance: NodeDistanceData?,

    /** Optional: Denotes the geo point */
    val geoPoint: GeoPoint?,

    /** Identifies the node as glass eligible. */
    val isGlassEligible: Boolean,

    /** Identifies if the node can be selected online. */
    val isNodeSelectableOnline: Boolean,

    /** Display name of the node */
    val displayName: String?,

    /** Name of the node */
    val name: String?,

    /** Address details of the node */
    val address: NodeAddress?,

    /** Denotes whether or not the node is open 24 hours. */
    val open24Hours: Boolean,

    /** Lists all types of services in a given node that are displayable. */
    val displayAccessTypes: List<String>,

    /** Denotes node capabilities */
    val capabilities: List<NodeCapability>,

    /** Operational hours of the node */
    val operationalHours: List<WorkingHours>,

    /** Temporary operational hours of the node */
    val tempOperationalHours: List<TempWorkingHours>,

    /** Returns the status of the product availability for a given node. */
    val productAvailabilityStatus: AvailabilityStatus?,

    /** Optional partner id */
    val partnerId: String?,

    /** Optional market type of the node */
    val marketType: MarketType?,

    /** Phone number of the node */
    val phoneNumber: String?,

    /** All services */
    val services: List<NodeService>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nested parcelables are written inline, with no length prefix, so each reader must consume
     * exactly what its writer produced or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(distance)
        // Nullable nested objects use a 0 or 1 presence flag; with 1 the object's own fields
        // follow directly.
        nodeDistance?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        geoPoint?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isGlassEligible) 1 else 0)
        dest.writeInt(if (isNodeSelectableOnline) 1 else 0)
        dest.writeString(displayName)
        dest.writeString(name)
        address?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (open24Hours) 1 else 0)
        dest.writeStringList(displayAccessTypes)
        // Each list is written as its size followed by that many items, for example 2 capabilities
        // give a count of 2 and then two capability records.
        dest.writeInt(capabilities.size)
        capabilities.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(operationalHours.size)
        operationalHours.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tempOperationalHours.size)
        tempOperationalHours.forEach { it.writeToParcel(dest, flags) }
        // Enums travel by name; a name unknown to the reading side makes valueOf throw.
        productAvailabilityStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(partnerId)
        marketType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(phoneNumber)
        dest.writeInt(services.size)
        services.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        /** Creator implementation */
        @JvmField val CREATOR: Parcelable.Creator<NodeDetail> = Creator()
    }

    /** Parcelable creator */
    class Creator : Parcelable.Creator<NodeDetail> {

        /**
         * Arguments are evaluated left to right, which is what keeps these reads aligned with the
         * write order.
         */
        override fun createFromParcel(source: Parcel): NodeDetail =
            NodeDetail(
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else NodeDistanceData.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else NodeAddress.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.createStringArrayList()!!,
                source.readInt().let { count ->
                    ArrayList<NodeCapability>(count).apply {
                        // The count sizes the list up front, and a count of zero yields an empty
                        // list rather than null.
                        repeat(count) { add(NodeCapability.CREATOR.createFromParcel(source)) }
                    }
                },
                source.readInt().let { count ->
                    ArrayList<WorkingHours>(count).apply {
                        repeat(count) { add(WorkingHours.CREATOR.createFromParcel(source)) }
                    }
                },
                source.readInt().let { count ->
                    ArrayList<TempWorkingHours>(count).apply {
                        repeat(count) { add(TempWorkingHours.CREATOR.createFromParcel(source)) }
                    }
                },
                if (source.readInt() == 0) null else AvailabilityStatus.valueOf(source.readString()!!),
                source.readString(),
                if (source.readInt() == 0) null else MarketType.valueOf(source.readString()!!),
                source.readString(),
                source.readInt().let { count ->
                    ArrayList<NodeService>(count).apply {
                        repeat(count) { add(NodeService.CREATOR.createFromParcel(source)) }
                    }
                }
            )

        override fun newArray(size: Int): Array<NodeDetail?> = arrayOfNulls(size)
    }
}
