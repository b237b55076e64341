/*
 * Out-of-store intro bottom sheet, built like the in-store one but without the fendeMex button. A
 * ViewBindingConfig is set from construction, and createContentView inflates and stores the
 * binding that onViewCreated later reads. onViewCreated sets accessibility text, tracks
 * "outOfStoreMessaging" with the title text attached, chooses the message by membership, and wires
 * the got-it button. Cancelling the dialog records a separate "startScan" event.
 */
package com.miroro.glass.elritia.views.intro

import accessibility.AccessibilityHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.fendemex.OutOfStoreGotItClickListener
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.views.base.BaseElriTiaBottomSheetDialogFragment
import app.auth.binding.ElriTiaOutOfStoreIntroBottomSheetBinding
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import membership.MembershipChecker
import analytics.pageview.PageTracker
import analytics.pageview.configure
import analytics.pageview.trackEvent
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

class OutOfStoreIntroBottomSheetDialogFragment : BaseElriTiaBottomSheetDialogFragment() {

    internal var introBinding: ElriTiaOutOfStoreIntroBottomSheetBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    init {
        // Set in the initializer so the config is present before any lifecycle callback runs.
        setConfig(BottomSheetConfig.ViewBindingConfig("OutOfStoreIntroBottomSheetDialogFragment"))
    }

    override fun createContentView(
        inflater: LayoutInflater,
        layout: FrameLayout
    ) = ElriTiaOutOfStoreIntroBottomSheetBinding.inflate(inflater, layout, false).also {
        introBinding = it
    }.root

    override fun onCancel(dialog: DialogInterface) {
        // Runs only on cancellation, for example a back press or an outside tap. A got-it tap goes
        // through OutOfStoreGotItClickListener instead.
        ApiRegistry.api(PageTracker::class.java).trackFragmentEvent(this, "startScan", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccessibilityHelper.setContentDescription(
            introBinding.root,
            StringsHelper.getString(R.string.global_scanner_out_of_store_intro_description)
        )
        AccessibilityHelper.setHeading(introBinding.titleText, true)

        ApiRegistry.api(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackEvent("outOfStoreMessaging") {
                configure {
                    // Reads the title as it stands when the event is built, which is the layout's
                    // text because nothing here changes the title, and pairs it with
                    // "messageText".
                    this.addPair(introBinding.titleText.text.toString(), "messageText")
                }
            }
        }

        with(introBinding) {
            // A missing MembershipChecker falls through to the non-plus message, as null == true
            // is false.
            messageText.text = if (ApiRegistry.apiOrNull(MembershipChecker::class.java)?.isMember == true) {
                StringsHelper.getString(R.string.global_scanner_out_of_store_intro_message_walmart_plus)
            } else {
                StringsHelper.getString(R.string.global_scanner_out_of_store_intro_message_non_plus)
            }

            gotItButton.setOnClickListener(
                OutOfStoreGotItClickListener(
                    this@OutOfStoreIntroBottomSheetDialogFragment
                )
            )
        }
    }

    companion object {

    }
}
