/*
 * Parcelable config supplying the bottom sheet shown as the scanner's help page.
 */
package com.miroro.glass.elritia.config

import android.os.Parcelable
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet

interface HelpPageConfig : Parcelable {
    fun getBottomSheet(): SellerCommonElriTiaHelpBottomSheet
}
