/*
 * Presents DraneToPartnerFragment in a full-height bottom sheet with a title and close button. The
 * sheet keeps its own ViewModelStore rather than its host's, so any view models scoped to it are
 * created with the sheet and cleared in onDestroy. The close listener is set after the config,
 * inside onCreate.
 */
package com.miroro.glass.seller.auth.ui.partnersearch

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import com.miroro.glass.seller.auth.R
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig
import app.seller.partnersearch.SellerPartnerSearchOnClick
import app.styledtext.StringsHelper

class DraneToPartnerBottomSheetFragment : BaseBottomSheetDialogFragment2() {

    /**
     * A private store, so view models scoped to this sheet are not shared with the host.
     */
    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore get() = store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(
            BottomSheetConfig.SingleFragmentConfig(
                fragmentTag = "DraneToPartnerBottomSheetFragment",
                nestedFragment = { DraneToPartnerFragment() },
                pageTitle = StringsHelper.getString(R.string.seller_auth_find_partner),
                sheetHeight = HeightConfig.FULL,
                shouldShowClose = true,
                uiHideNavBar = true,
                statusBarScrim = true
            )
        )
        // The listener receives this sheet, so it can act on it when the sheet is closed.
        closeListener = SellerPartnerSearchOnClick(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy releases every view model in the sheet's store once the
        // sheet is gone.
        store.clear()
    }

    companion object {
        /** The class's stability flag as the Compose compiler records it (0: stable); its close listener reads it. */
        const val STABILITY = 0
    }
}
