/*
 * Bottom sheet that hosts the auth navigation flow. On creation it logs the start of the flow,
 * reads its arguments from the start-destination bundle, stores the referral code and tracks
 * whether one was given. Back and dismiss attempts go to the current content fragment through
 * dismissInterceptor. On dismiss it copies the platform loading state into the shared
 * LoginUserViewModel, but only if dismissState has observers. The sheet is set not to be draggable
 * on each start.
 */
package com.miroro.glass.auth.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageEvent
import app.auth.loginuser.LoginUserViewModel
import androidx.core.os.bundleOf
import events.EventSource
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.android.components.container.BottomSheetConfig
import home.ScreenViewModel
import kotlinx.coroutines.launch
import app.bottomsheet.BottomSheetUtils
import referral.ReferralCodeStore
import viewutil.ParcelableBundleCompat

class AuthBottomSheetDialogFragment : AuthBaseBottomSheetFragment("AuthBottomSheetDialogFragment") {
    private val viewModel by activityViewModels<LoginUserViewModel>()

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        super.onDestinationChanged(controller, destination, arguments)
        val isVisible = when (destination.id) {
            // The nav is hidden on the email and phone sign-in screens and shown on every other
            // destination.
            R.id.signInEmailFragment, R.id.signInPhoneFragment -> false
            else -> true
        }
        BottomSheetUtils.setNavVisible(this, isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
            "StartAuthEvent",
            DiagnosticMetaData(
                owner = EventSource.IDENTITY,
                tag = "AuthBottomSheetDialogFragment",
            ),
            "AuthBottomSheetDialogFragment: User has started the auth flow with : CID = " +
                "${ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getTitle()} | SPID = " +
                "${ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getSubtitle()}",
        )
        // The args are nested: fragment arguments, then the NavGraphConfig under "ARG_CONFIG",
        // then its startDestinationArgs, then the parcelable under "authBottomSheetArgs". A
        // missing level falls back to an empty bundle, so args and the referral code become null.
        val args: AuthBottomSheetDialogArgs? = ParcelableBundleCompat.getParcelable(
            arguments
                ?.getParcelable<BottomSheetConfig.NavGraphConfig?>("ARG_CONFIG")
                ?.startDestinationArgs
                ?: bundleOf(),
            AuthBottomSheetDialogArgs::class.java,
            "authBottomSheetArgs",
        )
        // The content fragment decides: AuthBaseFragment through onBackPressed, AuthBaseFragmentV2
        // through canGoBack (false unless overridden), and any other content gives false.
        dismissInterceptor = {
            when (val fragment = getContentFragment()) {
                is AuthBaseFragment -> fragment.onBackPressed()
                is AuthBaseFragmentV2 -> fragment.canGoBack()
                else -> false
            }
        }
        val referralCode = args?.referralCode
        // save runs even when no code was passed, so the store receives null.
        lifecycleScope.launch { ReferralCodeStore.save(referralCode) }
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            MessageEvent(
                ContextEnum.account,
                PageEnum.account,
                null,
                "saving the referral Code",
                *listOf<Pair<String, Any?>>(
                    "isReferralCodeSave" to !(referralCode.isNullOrEmpty())
                ).toTypedArray()
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activity = activity
        if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val viewModel = viewModel
            // The cast exposes hasActiveObservers. postValue is used so the update is queued to
            // the main thread.
            if ((viewModel.dismissState as LiveData<*>).hasActiveObservers()) {
                viewModel.loadingState.postValue(ApiRegistry.getPlatformApi(ScreenViewModel::class.java).isLoading)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start; when no behavior is returned, nothing changes.
        getBottomSheetBehavior()?.isDraggable = false
    }
}
