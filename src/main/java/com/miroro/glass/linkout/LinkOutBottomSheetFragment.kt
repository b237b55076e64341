/*
 * A bottom sheet that shows a link-out prompt. It reads LinkOutConfig from its arguments, binds
 * page tracking, and fills the toolbar title, body text and button from the config. The button is
 * wired to LinkOutContinueClickListener. createContentView sets the binding before onViewCreated
 * uses it. A missing config is logged and the sheet is dismissed.
 */
package com.miroro.glass.linkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import analytics.pageview.PageTracker
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.linkout.api.LinkOutApi
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.linkout.databinding.LinkOutFragmentBottomSheetBinding
import app.linkout2.LinkOutCloseClickListener
import app.linkout2.LinkOutContinueClickListener
import app.linkout2.LinkOutTrackingAction
import logging.Logger3
import app.module3.ApiRegistry
import viewbinding.bindingDelegate

class LinkOutBottomSheetFragment: BaseBottomSheetDialogFragment2() {

    companion object {
        const val LINK_OUT_CONFIG_BUNDLE_KEY = "LINK_OUT_CONFIG"
    }

    internal var binding by bindingDelegate<LinkOutFragmentBottomSheetBinding>()

    init {
        // This runs at construction, so the base class has its settings before any lifecycle
        // callback. The toolbar is turned on here whatever the config's showToolbar says.
        setConfig(BottomSheetConfig.ViewBindingConfig("LinkOutBottomSheetFragment",shouldShowToolbar = true))
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        binding = LinkOutFragmentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the inherited closeListener before the view is built.
        closeListener = LinkOutCloseClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the arguments or the key are missing, for example if the sheet was
        // created without the bundle that LinkOutApiImpl adds.
        val linkOutConfig = arguments?.getParcelable<LinkOutApi.LinkOutConfig>(LINK_OUT_CONFIG_BUNDLE_KEY)
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
            this, LinkOutTrackingAction)
        if (linkOutConfig == null) {
            Logger3.log(TAG, "null LinkOutConfig", null)
            dismissSheet()
        } else {
            BottomSheetUtils.setToolbarTitle(this, linkOutConfig.headerText)
            BottomSheetUtils.setNavVisible(this, false)
            binding.run {
                bodyText.text = linkOutConfig.bodyText
                button.run {
                    text = linkOutConfig.ctaText
                    setOnClickListener(LinkOutContinueClickListener(this@LinkOutBottomSheetFragment, linkOutConfig))
                }
            }
        }
    }
}
