/*
 * Holds a nav graph id, a start destination and a Bundle of arguments, and carries them across a
 * Parcel. writeToParcel writes navGraphId, then the bundle, then startDestination, and
 * createFromParcel reads them back in that same order, so the two must change together. equals and
 * hashCode both cover all three fields.
 */
package com.miroro.glass.auth.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class AuthNavHostArgs(
    val navGraphId: Int,
    val startDestination: Int,
    val arg: Bundle
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthNavHostArgs> {
            override fun createFromParcel(source: Parcel): AuthNavHostArgs {
                val navGraphId = source.readInt()
                // The bundle is read between the two ints to match writeToParcel, and the !! makes
                // unparcelling throw if no bundle was written.
                val arg = source.readBundle(AuthNavHostArgs::class.java.classLoader)!!
                val startDestination = source.readInt()
                return AuthNavHostArgs(navGraphId, startDestination, arg)
            }

            override fun newArray(size: Int): Array<AuthNavHostArgs?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthNavHostArgs) return false
        if (navGraphId != other.navGraphId) return false
        if (arg != other.arg) return false
        return startDestination == other.startDestination
    }

    override fun hashCode(): Int {
        var result = navGraphId.hashCode()
        result = 31 * result + arg.hashCode()
        result = 31 * result + startDestination.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthNavHostArgs(navGraphId=$navGraphId, arg=$arg, startDestination=$startDestination)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(navGraphId)
        // Keeping the bundle in the middle matters: swapping it with startDestination would make
        // createFromParcel read the wrong values.
        dest.writeBundle(arg)
        dest.writeInt(startDestination)
    }
}
