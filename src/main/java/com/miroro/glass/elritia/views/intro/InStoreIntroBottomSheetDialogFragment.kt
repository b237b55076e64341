/*
 * In-store intro bottom sheet. createContentView inflates the binding and stores it, and
 * onViewCreated then reads it. onViewCreated sets accessibility text, registers the
 * "inStoreMessaging" page event, and picks the message text from MembershipChecker. It then shows
 * or hides the fendeMex button from the arguments Bundle and wires both buttons to listeners that
 * receive this fragment. createContentView must run before onViewCreated, because onViewCreated
 * reads introBinding.
 */
package com.miroro.glass.elritia.views.intro

import accessibility.AccessibilityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.fendemex.InStoreGotItClickListener
import app.fendemex.FendeMexLaunchClickListener
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.views.base.BaseElriTiaBottomSheetDialogFragment
import app.auth.binding.ElriTiaInStoreIntroBottomSheetBinding
import lifecycle.LifecycleProperty
import membership.MembershipChecker
import analytics.pageview.PageTracker
import analytics.pageview.trackEvent
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

class InStoreIntroBottomSheetDialogFragment : BaseElriTiaBottomSheetDialogFragment() {

    /**
     * Scoped to the view lifecycle, so it is only usable between createContentView and the end of
     * that view's lifecycle.
     */
    internal var introBinding: ElriTiaInStoreIntroBottomSheetBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    override fun createContentView(
        inflater: LayoutInflater,
        layout: FrameLayout
    ) = ElriTiaInStoreIntroBottomSheetBinding.inflate(inflater, layout, false).also {
        introBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccessibilityHelper.setContentDescription(
            introBinding.root,
            StringsHelper.getString(R.string.global_scanner_in_store_intro_description)
        )
        AccessibilityHelper.setHeading(introBinding.titleText, true)

        ApiRegistry.api(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackEvent("inStoreMessaging")
        }

        with(introBinding) {
            // If no MembershipChecker is registered, apiOrNull gives null, null == true is false,
            // and the non-plus message is shown.
            messageText.text = if (ApiRegistry.apiOrNull(MembershipChecker::class.java)?.isMember == true) {
                StringsHelper.getString(R.string.global_scanner_in_store_intro_message_walmart_plus)
            } else {
                StringsHelper.getString(R.string.global_scanner_in_store_intro_message_non_plus)
            }

            // No arguments Bundle, or a missing key, yields false, so a sheet created without
            // arguments hides the fendeMex button.
            val isStoreSNGEnabled = arguments?.getBoolean(ARG_IS_STORE_SNG_ENABLED) ?: false
            if (isStoreSNGEnabled) {
                val isWalmartPlusMember = arguments?.getBoolean(ARG_IS_WALMART_PLUS_MEMBER) ?: false
                // The label comes from the argument, not from MembershipChecker, so the message
                // and the button can disagree if the two sources differ.
                fendeMexButton.text = if (isWalmartPlusMember) {
                    StringsHelper.getString(R.string.global_scanner_in_store_intro_scan_and_go_walmart_plus)
                } else {
                    StringsHelper.getString(R.string.global_scanner_in_store_intro_scan_and_go)
                }

                fendeMexButton.setOnClickListener(
                    FendeMexLaunchClickListener(
                        this@InStoreIntroBottomSheetDialogFragment,
                        isWalmartPlusMember
                    )
                )
            } else {
                // When hidden, no click listener is attached, so the button has no launch
                // behaviour.
                fendeMexButton.isVisible = false
            }

            gotItButton.setOnClickListener(
                InStoreGotItClickListener(
                    this@InStoreIntroBottomSheetDialogFragment
                )
            )
        }
    }

    companion object {
        /**
         * Keys the caller must put into the arguments Bundle as booleans; both default to false
         * when absent.
         */
        const val ARG_IS_STORE_SNG_ENABLED = "ARG_IS_STORE_SNG_ENABLED"
        const val ARG_IS_WALMART_PLUS_MEMBER = "ARG_IS_WALMART_PLUS_MEMBER"
    }
}
