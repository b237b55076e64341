/*
 * Starts the link-out flow. When the config asks for an authenticated url, it calls onRetry on the
 * ScreenViewModel from ApiRegistry. Otherwise it asks HighlightService to show a bottom sheet in
 * the FEATURE bucket, and that sheet's fragment gets the config in its arguments.
 */
package com.miroro.glass.linkout

import android.content.Context
import androidx.core.os.bundleOf
import com.miroro.glass.linkout.api.LinkOutApi
import com.miroro.glass.linkout.api.LinkOutApi.LinkOutConfig
import home.ScreenViewModel
import app.message.BottomSheet2MessageFactory
import app.message.FeatureType
import app.message.HighlightRequest
import app.message.HighlightService
import app.module3.ApiRegistry

class LinkOutApiImpl : LinkOutApi {

    override fun launch(context: Context, config: LinkOutConfig, shouldOpenInApp: Boolean) {
        if (config.shouldAuthenticateUrl) {
            val screenViewModel = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)
            config.uri.toString()
            screenViewModel.onRetry()
        } else {
            ApiRegistry.getPlatformApi(HighlightService::class.java)
                .displayMessage(
                    HighlightRequest(
                        factory = BottomSheet2MessageFactory({
                            // Builds a fresh fragment that stores the config under
                            // LINK_OUT_CONFIG_BUNDLE_KEY, which LinkOutBottomSheetFragment reads
                            // back in onViewCreated.
                            LinkOutBottomSheetFragment().also { sheet ->
                                sheet.arguments = bundleOf(
                                    LinkOutBottomSheetFragment.LINK_OUT_CONFIG_BUNDLE_KEY to config
                                )
                            }
                        }),
                        bucket = FeatureType.FEATURE
                    )
                )
        }
    }
}
