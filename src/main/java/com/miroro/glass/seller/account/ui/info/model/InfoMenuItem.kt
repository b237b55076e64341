/*
 * Holds profile menu rows and passes them between Android components through a Parcel. Each class
 * writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in that
 * same order, so both sides must change together. The menu type travels as its enum constant name
 * and is rebuilt with valueOf. A boolean travels as an int: 1 for true, 0 for false. The outer
 * class and the nested Fullname and Password carry an edit flag, while Phone, Email and Role carry
 * only header, text and type.
 */
package com.miroro.glass.seller.account.ui.info.model

import android.os.Parcel
import android.os.Parcelable
import profilemenu.MenuItemType

data class InfoMenuItem(
    val header: Int,
    val profileData: String?,
    val type: MenuItemType,
    val canEdit: Boolean
) : Parcelable {

    /**
     * Rows built from just a header and text become Locked and not editable.
     */
    constructor(header: Int, profileData: String?) : this(
        header, profileData, MenuItemType.Locked, false
    )

    /**
     * Reads int, string, string, int, which is the order writeToParcel writes them in.
     */
    companion object CREATOR : Parcelable.Creator<InfoMenuItem> {
        override fun createFromParcel(parcel: Parcel): InfoMenuItem {
            // A null type name fails at the !! and a name with no matching MenuItemType constant
            // makes valueOf throw, so the parcel must come from writeToParcel; any nonzero int
            // reads back as true.
            return InfoMenuItem(
                parcel.readInt(),
                parcel.readString(),
                MenuItemType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        // Lets the platform allocate typed arrays when unparceling; every slot starts as null.
        override fun newArray(size: Int): Array<InfoMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(header)
        parcel.writeString(profileData)
        // Storing the name rather than the ordinal means reordering MenuItemType constants leaves
        // reading intact, but renaming one breaks it.
        parcel.writeString(type.name)
        parcel.writeInt(if (canEdit) 1 else 0)
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Its parcel layout is int, string, string with no trailing flag, unlike the outer class.
     */
    data class Phone(val header: Int, val profileData: String?, val type: MenuItemType) :
        Parcelable {

        companion object CREATOR : Parcelable.Creator<Phone> {
            override fun createFromParcel(parcel: Parcel): Phone {
                return Phone(
                    parcel.readInt(),
                    parcel.readString(),
                    MenuItemType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(header)
            parcel.writeString(profileData)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Same four-entry layout as the outer class, but with its own CREATOR, so a parcel must be
     * read by the class that wrote it.
     */
    data class Fullname(
        val header: Int,
        val profileData: String?,
        val type: MenuItemType,
        val canEdit: Boolean
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Fullname> {
            override fun createFromParcel(parcel: Parcel): Fullname {
                return Fullname(
                    parcel.readInt(),
                    parcel.readString(),
                    MenuItemType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Fullname?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(header)
            parcel.writeString(profileData)
            parcel.writeString(type.name)
            parcel.writeInt(if (canEdit) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Layout matches Fullname: header int, text, type name, flag int.
     */
    data class Password(
        val header: Int,
        val profileData: String?,
        val type: MenuItemType,
        val canEdit: Boolean
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Password> {
            override fun createFromParcel(parcel: Parcel): Password {
                return Password(
                    parcel.readInt(),
                    parcel.readString(),
                    MenuItemType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Password?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(header)
            parcel.writeString(profileData)
            parcel.writeString(type.name)
            parcel.writeInt(if (canEdit) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Three-entry layout like Phone, with no edit flag.
     */
    data class Email(
        val header: Int,
        val profileData: String?,
        val type: MenuItemType
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                return Email(
                    parcel.readInt(),
                    parcel.readString(),
                    MenuItemType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(header)
            parcel.writeString(profileData)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    data class Role(
        val header: Int,
        val profileData: String?,
        val type: MenuItemType
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Role> {
            override fun createFromParcel(parcel: Parcel): Role {
                return Role(
                    parcel.readInt(),
                    parcel.readString(),
                    MenuItemType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Role?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * No flag is written, so createFromParcel reads exactly three entries.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(header)
            parcel.writeString(profileData)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
