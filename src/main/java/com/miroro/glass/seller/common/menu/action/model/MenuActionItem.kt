package com.miroro.glass.seller.common.menu.action.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.context.DrawableSource
import candidate.Candidate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Equality and hashCode look only at id, so items with the same id count as one in sets and
 * map keys.
 */
@Parcelize
data class MenuActionItem(
    val id: Int,
    @StringRes
    val labelRes: Int,
    val iconId: @RawValue DrawableSource?,
    /**
     * Tint color of the icon, given as a color int rather than a color resource.
     */
    @ColorInt
    val tintColor: Int
) : Parcelable, Candidate {
    /**
     * Every item built this way gets id 0, so all of them compare equal to each other; give
     * distinct ids wherever items must be told apart.
     */
    constructor(
        @StringRes labelRes: Int,
        iconId: DrawableSource?
    ) :
        this(
            id = 0,
            labelRes = labelRes,
            iconId = iconId,
            tintColor = Color.WHITE
        )

    // Items are identified by their id only.
    override fun equals(other: Any?): Boolean = other is MenuActionItem && id == other.id

    override fun hashCode(): Int = id
}
