/*
 * Groups the style of a promotion element: one Container and three TextUI values for title,
 * subtitle and link, with value equality and Parcelable support. writeToParcel hands the same
 * Parcel to each child in the order container, title, subtitle, link. AppearanceCreator reads them
 * back through the children's CREATOR objects in that same order. No markers or lengths are
 * written, so the two sequences must change together.
 */
package com.miroro.glass.specialized.experience.api.promotions

import android.os.Parcel
import android.os.Parcelable

public class Appearance(
    public val container: Container = Container(),
    public val title: TextUI = TextUI(),
    public val subtitle: TextUI = TextUI(),
    public val link: TextUI = TextUI()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Equal when all four children are equal by their own equals, so two separately built
     * instances with matching parts compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Appearance) return false

        if (this.container != other.container) return false
        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.link != other.link) return false

        return true
    }

    /**
     * Combines the same four fields that equals uses, multiplying the running value by 31 at each
     * step, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = container.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "Appearance(" +
                "container=$container, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "link=$link" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        container.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        subtitle.writeToParcel(dest, flags)
        link.writeToParcel(dest, flags)
    }

    public class AppearanceCreator : Parcelable.Creator<Appearance> {
        /**
         * The reading order must stay container, title, subtitle, link. Swapping two TextUI reads
         * would still succeed and would exchange their styles, because all three share one format.
         */
        override fun createFromParcel(source: Parcel): Appearance {
            val container = Container.CREATOR.createFromParcel(source)
            val title = TextUI.CREATOR.createFromParcel(source)
            val subtitle = TextUI.CREATOR.createFromParcel(source)
            val link = TextUI.CREATOR.createFromParcel(source)
            return Appearance(
                container,
                title,
                subtitle,
                link
            )
        }

        override fun newArray(size: Int): Array<Appearance?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Appearance> = AppearanceCreator()
    }
}
