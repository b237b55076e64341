/*
 * Runs the email code flow inside a full-height bottom sheet whose nav graph starts with a
 * ZalneNixContext rebuilt from this fragment's nav args. Cancel and dismissal go through exitFlow,
 * which uses the current destination to decide whether to update status. Nav visibility tracks the
 * destination: it is hidden on the generate screen and shown elsewhere.
 */
package com.miroro.glass.auth.ui.pin.otpauth

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseBottomSheetFragment
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.auth.api.ZalneNixContext
import living.design.bottomsheet.HeightConfig
import auth.otp.nav.ZalneNixDialogFragmentArgs
import auth.otp.nav.EmailOtpBackClickListener
import auth.otp.nav.PinNotCreatedClickListener
import app.module3.ApiRegistry
import app.bottomsheet.setNavVisible
import app.bottomsheet.setToolbarTitle

/**
 * Bottom sheet that hosts the email OTP authentication flow.
 */
class ZalneNixDialogFragment : AuthBaseBottomSheetFragment("EmailOtpAsBottomSheet") {
  val isDraggable = true
  val isSheetHandleHidden = true
  override fun onCancel(di: DialogInterface) {
    // Passes false, so cancelling updates status whatever the destination.
    exitFlow(tryToRecover = false)
  }
  private val navArgs: ZalneNixDialogFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val config = HeightConfig.FULL
    val contextData = navArgs.zalneNixContext
    val navGraphId = R.navigation.pin_otpauth_nav_graph
    setConfig(
      BottomSheetConfig.NavGraphConfig(
        "EmailOtpAsBottomSheet",
        navGraphId,
        Bundle().apply {
          // The context is copied field by field into a new ZalneNixContext, and the graph's
          // start destination receives it under this key.
          putParcelable(
            "zalneNixContext",
            ZalneNixContext(
              contextData.email,
              contextData.referenceId,
              contextData.titleText,
              contextData.descriptionText,
              contextData.requestEmailOtpLaunchType
            )
          )
        },
        shouldShowHandle = false,
        sheetHeight = config
      )
    )
    // Dismissal calls exitFlow(true) only on the generate screen, where it then updates status;
    // the lambda returns false in every case.
    dismissInterceptor = {
      if (getCurrentDestination()?.id == R.id.generateZalneNixFragment) {
        exitFlow(true)
      }
      false
    }
    closeListener = PinNotCreatedClickListener(this)
    navigationListener = EmailOtpBackClickListener(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      // Restore toolbar title and nav visibility for the current destination
      getCurrentDestination()?.let { destination ->
        destination.label?.let {
          setToolbarTitle(it)
        }
        setNavVisible(destination.id != R.id.generateZalneNixFragment)
      }
    }
    // Runs after the restore step, so while this flag is true the nav ends up hidden after every
    // view creation, whatever destination was restored.
    if (isSheetHandleHidden) {
      setNavVisible(false)
    }
  }

  /**
   * With tryToRecover false, status is always updated; with true, it is updated only on the
   * generate screen. For example, exitFlow(true) on any later destination does nothing.
   */
  fun exitFlow(tryToRecover: Boolean) {
    if (!tryToRecover || getCurrentDestination()?.id == R.id.generateZalneNixFragment) {
      ApiRegistry.requireApi(AuthComponent::class.java).updateMelleRoStatus()
    }
  }

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    super.onDestinationChanged(controller, destination, arguments)
    // Applies the same rule as the restore step, on every navigation.
    setNavVisible(destination.id != R.id.generateZalneNixFragment)
  }

  companion object {
    const val INITIAL_CODE = 0
  }
}
