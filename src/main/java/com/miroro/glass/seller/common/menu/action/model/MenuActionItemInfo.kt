/*
 * Parcelable bundle of a menu title and its ordered action items.
 */
package com.miroro.glass.seller.common.menu.action.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuActionItemInfo(
    val title: String,
    val menu: ArrayList<MenuActionItem>
) : Parcelable
