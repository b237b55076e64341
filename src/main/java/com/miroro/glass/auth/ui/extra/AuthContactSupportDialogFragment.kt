/*
 * Shows a bottom sheet that tells the user how to reach customer care. On view creation it sets
 * the toolbar title, hides navigation and reads the tag from the registered StepUpLayoutState. It
 * puts that tag into the info text and into the dial listener on the call-to-action, then binds
 * page events to the sheet's view.
 */
package com.miroro.glass.auth.ui.extra

import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.bottomsheet.BottomSheetUtils
import app.ui.click.DialPhoneClickListener
import click.PageEventHandler
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig
import app.module3.ApiRegistry
import auth.stepup.StepUpLayoutState
import app.styledtext.StringsHelper

class AuthContactSupportDialogFragment :
    AuthBaseBottomSheetFragment(AA_TAG) {

    init {
        // Set in init so the layout config exists before the base class builds the sheet; the
        // sheet wraps its content.
        setConfig(BottomSheetConfig.AndroidLayoutConfig(
            AA_TAG, R.layout.auth_contact_support_component,
            sheetHeight = HeightConfig.WRAP
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomSheetUtils.setToolbarTitle(this, StringsHelper.getString(R.string.auth2fa_select_method_header))
        BottomSheetUtils.setNavVisible(this, false)
        // Read once, so the message and the dial action always use the same value.
        val customerCare = ApiRegistry.requireApi(StepUpLayoutState::class.java).tag

        // Safe calls skip this step if the layout has no such view, rather than failing.
        view.findViewById<TextView>(R.id.auth_contact_support_info_txt)?.apply {
            // The message's customerCare placeholder is filled by name with the tag read above.
            text = StringsHelper.getFormatted(
                R.string.auth_contact_support_info_message,
                "customerCare" to customerCare
            )
        }

        view.findViewById<View>(R.id.auth_cta)?.apply {
            setOnClickListener(DialPhoneClickListener(this@AuthContactSupportDialogFragment, customerCare))
        }

        ApiRegistry.getApi(PageTracker::class.java)
            .bindFragmentEvents(this@AuthContactSupportDialogFragment, PageEventHandler(view))
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Used both as the tag handed to the base class and as the layout config's tag, so the two
         * always match.
         */
        private const val AA_TAG = "AuthContactSupportFragment"
    }
}
