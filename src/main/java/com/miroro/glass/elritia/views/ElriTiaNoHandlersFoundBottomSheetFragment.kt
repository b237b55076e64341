/*
 * Shows a bottom sheet with try-again and cancel buttons, whose actions live in separate click
 * listeners that receive this fragment. createContentView inflates the layout and stores the
 * binding; onViewCreated then reads it to set an accessibility title, focus the toolbar and attach
 * the listeners. An error action is bound to the fragment's page events. Extra analytics
 * attributes can be passed in the arguments and read back through the companion's extension
 * property.
 */
package com.miroro.glass.elritia.views

import accessibility.AccessibilityHelper
import analytics.pageview.PageTracker
import analytics.pageview.trackAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.miroro.android.seller.R
import com.miroro.glass.elritia.views.base.BaseElriTiaBottomSheetDialogFragment
import databinding.GlobalScannerNoHandlersFoundFragmentBinding
import lifecycle.LifecycleProperty
import app.module3.ApiRegistry
import app.scanner.ui.NoHandlersCancelClickListener
import app.scanner.ui.NoHandlersTryAgainClickListener
import app.styledtext.StringsHelper

internal class ElriTiaNoHandlersFoundBottomSheetFragment : BaseElriTiaBottomSheetDialogFragment() {

    /**
     * Assigned in createContentView; onViewCreated and the click listeners depend on it being set
     * first.
     */
    internal var noHandlersBinding: GlobalScannerNoHandlersFoundFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        return GlobalScannerNoHandlersFoundFragmentBinding.inflate(inflater, parent, false)
            .also { noHandlersBinding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the sheet's root a spoken title from a string resource, so screen readers announce
        // the sheet.
        AccessibilityHelper.setAccessibilityTitle(
            noHandlersBinding.root,
            StringsHelper.getString(R.string.elri_tia_no_handlers_found_bottom_sheet_fragment_text)
        )

        AccessibilityHelper.requestAccessibilityFocus(noHandlersBinding.toolbar, true)

        // Binds the error action to this fragment's events, with NoHandlersFoundConfigLambda
        // holding a reference to the fragment.
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackAction(
                errorAction,
                configLambda = NoHandlersFoundConfigLambda(this@ElriTiaNoHandlersFoundBottomSheetFragment)
            )
        }

        // Both listeners take the fragment itself, so what the buttons do is decided inside those
        // listener classes.
        noHandlersBinding.tryAgain.setOnClickListener(NoHandlersTryAgainClickListener(this))
        noHandlersBinding.cancel.setOnClickListener(NoHandlersCancelClickListener(this))
    }

    companion object {
        private const val errorAction = "error"

        /** Optional arg for extra analytics attributes stored in the fragment arguments */
        const val argExtraAnalyticsAttributes = "argExtraAnalyticsAttributes"

        /** Get extra analytics attributes from this fragment's arguments by [argExtraAnalyticsAttributes] */
        @Suppress("UNCHECKED_CAST")
        val ElriTiaNoHandlersFoundBottomSheetFragment.extraAnalyticsAttributes: Map<String, Any>
            get() = arguments
                ?.getSerializable(argExtraAnalyticsAttributes) as? Map<String, Any>
                ?: emptyMap()
    }
}
