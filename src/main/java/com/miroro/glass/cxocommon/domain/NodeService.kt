package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/** Represents a fulfillment service type provided by a node. */
data class NodeService(
    /** Name of the service */
    val name: String?,

    /** Phone for service */
    val phone: String?,

    /** Display name for service */
    val displayName: String?,

    /** Timings for service */
    val operationalHours: List<WorkingHours>,

    /** Whether service is always available */
    val open24Hours: Boolean?
) : Parcelable {

    /** Creates a service with empty fields and no operational hours */
    constructor() : this("", "", "", emptyList(), false)

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel, because each read takes whatever value
     * comes next.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(displayName)
        dest.writeInt(operationalHours.size)
        operationalHours.forEach { it.writeToParcel(dest, flags) }
        // A nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. Null
        // writes only the flag, so it stays distinct from false.
        open24Hours?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        /** Creator implementation */
        @JvmField val CREATOR: Parcelable.Creator<NodeService> = Creator()
    }

    /** Parcelable creator */
    class Creator : Parcelable.Creator<NodeService> {

        /**
         * The operational hours count is read first, then exactly that many WorkingHours records
         * are consumed before the open24Hours flag.
         */
        override fun createFromParcel(source: Parcel): NodeService =
            NodeService(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { count ->
                    ArrayList<WorkingHours>(count).apply {
                        repeat(count) { add(WorkingHours.CREATOR.createFromParcel(source)) }
                    }
                },
                if (source.readInt() == 0) null else source.readInt() != 0
            )

        override fun newArray(size: Int): Array<NodeService?> = arrayOfNulls(size)
    }
}
