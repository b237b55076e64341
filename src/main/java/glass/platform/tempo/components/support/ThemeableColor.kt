/*
 * Holds an explicit color int or falls back to a themed color resolved against a Context. It also
 * parcels both values, so the pair can cross process or instance-state boundaries.
 */
package glass.platform.tempo.components.support

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import design.foundation.colors.ThemeColors
import design.foundation.utils.color.ThemedColor
import app.assist.ParcelIntegerWriter

data class ThemeableColor(val color: Int?, val defaultColor: ThemedColor) : Parcelable {
    fun resolveColor(context: Context): Int {
        // An explicit color always wins; the theme is consulted only when color is null.
        return color ?: ThemeColors.resolveColor(context, defaultColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (color == null) {
            // A leading 0 marks a null color; createFromParcel reads an int flag and reads a
            // second int only when that flag is nonzero.
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.write(parcel, 1, color)
        }
        // Written after the color fields because createFromParcel reads in that order.
        parcel.writeParcelable(defaultColor, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThemeableColor> = object : Parcelable.Creator<ThemeableColor> {
            override fun createFromParcel(parcel: Parcel): ThemeableColor {
                return ThemeableColor(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(
                        ThemeableColor::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<ThemeableColor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
