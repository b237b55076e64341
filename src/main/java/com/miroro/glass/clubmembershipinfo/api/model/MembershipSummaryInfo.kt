/*
 * Models a membership summary as nested Parcelable data classes: a status string plus a Payload
 * holding a list of Member records, each with an optional MemberName. Writing runs top-down, with
 * the payload written before status, and each level's creator reads fields in the order its
 * writeToParcel wrote them. The list is stored as a count followed by each member inline, and the
 * optional MemberName is preceded by a 0 or 1 marker. Nothing in the stream labels fields, so
 * every writer and reader must stay in step.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class MembershipSummaryInfo(
    val payload: Payload,
    val status: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipSummaryInfo> = MembershipSummaryInfoCreator()
    }

    class MembershipSummaryInfoCreator : Parcelable.Creator<MembershipSummaryInfo> {
        override fun createFromParcel(parcel: Parcel): MembershipSummaryInfo {
            // Payload is read before status because writeToParcel writes it first; payload is
            // non-null, so it has no presence marker.
            return MembershipSummaryInfo(
                Payload.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembershipSummaryInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            payload.writeToParcel(parcel, flags)
            writeString(status)
        }
    }

    data class Payload(
        val member: List<Member>
    ):Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payload> = PayloadCreator()
        }
        class PayloadCreator : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                // Size first, then each member written without a null marker
                val size = parcel.readInt()
                // The size read from the parcel sizes the ArrayList up front; for example, a size
                // of 2 makes repeat run twice, and each call consumes one Member's full run of
                // fields before the next begins.
                val list = ArrayList<Member>(size)
                repeat(size) {
                    list.add(Member.CREATOR.createFromParcel(parcel))
                }
                return Payload(
                    list
                )
            }

            override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Writing the count first tells the creator how many Member records follow; an
                // empty list writes only a 0 here and nothing else for this payload.
                writeInt(member.size)
                for (item in member) {
                    item.writeToParcel(this, flags)
                }
            }
        }

        /**
         * Every Member field defaults to null, so a Member can be built with any subset of fields;
         * in the parcel each string slot is still written, and null round-trips through
         * writeString and readString.
         */
        data class Member(
            val memberName: MemberName? = null,
            val membershipUUId: String? = null,
            val membershipId: String? = null,
            val memberId: String? = null,
            val cardType: String? = null,
            val cardStatus: String? = null,
            val endDate: String? = null,
            val homeEmail: String? = null,
            val homePhone: String? = null,
            ) : Parcelable {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Member> = MemberCreator()
            }
            class MemberCreator : Parcelable.Creator<Member> {
                override fun createFromParcel(parcel: Parcel): Member {
                    // The first int is the MemberName presence marker; when it is 0, the creator
                    // moves straight on to the eight strings in the order membershipUUId,
                    // membershipId, memberId, cardType, cardStatus, endDate, homeEmail, homePhone.
                    return Member(
                        if (parcel.readInt() == 0) null else MemberName.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    if (memberName == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        memberName?.writeToParcel(this, flags)
                    }
                    writeString(membershipUUId)
                    writeString(membershipId)
                    writeString(memberId)
                    writeString(cardType)
                    writeString(cardStatus)
                    writeString(endDate)
                    writeString(homeEmail)
                    writeString(homePhone)
                }
            }

            /**
             * MemberName is written as three strings with no marker of its own; the enclosing
             * Member writes the presence marker before it.
             */
            data class MemberName(
                val firstName: String? = null,
                val lastName: String? = null,
                val fullName: String? = null,
            ) : Parcelable {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MemberName> = MemberNameCreator()
                }
                class MemberNameCreator : Parcelable.Creator<MemberName> {
                    override fun createFromParcel(parcel: Parcel): MemberName {
                        return MemberName(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<MemberName?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    with(parcel) {
                        writeString(firstName)
                        writeString(lastName)
                        writeString(fullName)
                    }
                }
            }
        }
    }
}
