/*
 * Hosts the email code flow as a full-height activity whose nav host fragment runs
 * pin_otpauth_nav_graph with the activity's own nav args. Pressing back on the generate screen
 * updates status and sends the user home instead of closing. isFinishing updates status once when
 * the activity ends without a Success or InProgress result, and isSavingState keeps that from
 * firing during a state save; it is reset in onCreate and onResume.
 */
package com.miroro.glass.auth.ui.pin.otpauth

import android.content.Intent
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.activity.addCallback
import androidx.navigation.navArgs
import app.auth2.AuthComponent
import app.auth3.EmailOtpResult
import androidx.core.os.bundleOf
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthNavHostArgs
import com.miroro.glass.auth.ui.AuthNavHostFragment
import glass.platform.android.components.container.BaseActivity
import navhost.NavHostLookup
import auth.otp.nav.ZalneNixActivityArgs
import app.module3.ApiRegistry
import viewutil.getThemeColor

/**
 * Activity that hosts the email OTP authentication flow.
 */
class ZalneNixActivity : BaseActivity("EmailOtpActivity") {
  private var isSavingState = false
  private var hasUpdatedStatus = false
  private val navArgs: ZalneNixActivityArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    config.isFullHeight = true
    // The factory is set only on first creation, because on recreation the fragment manager
    // restores the existing nav host.
    if (savedInstanceState == null) {
      config.fragmentFactory = {
        val navArgs = navArgs
        com.miroro.glass.auth.ui.AuthNavHostFragment().apply {
          arguments = bundleOf(
            "authNavHostArgs" to AuthNavHostArgs(
              R.navigation.pin_otpauth_nav_graph,
              -1,
              navArgs.toBundle()
            )
          )
        }
      }
    }
    isSavingState = false
    super.onCreate(savedInstanceState)

    onBackPressedDispatcher.addCallback(this) {
      // The callback is disabled while it runs so that the onBackPressed call below goes to the
      // next handler instead of re-entering this one, and it is re-enabled afterward.
      isEnabled = false
      when (NavHostLookup.findNavController(this@ZalneNixActivity).currentDestination?.id) {
        R.id.generateZalneNixFragment -> ApiRegistry.requireApi(AuthComponent::class.java)
          .updateMelleRoStatus()
          .also {
            // The home intent puts the task in the background without calling finish on this
            // activity.
            startActivity(
              Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
              }
            )
          }
        else ->  onBackPressed()
      }
      isEnabled = true
    }

    // light status bar with dark icons
    window.apply {
      statusBarColor = getThemeColor(R.attr.colorSurface)
      // ORed in so that system UI flags already set on the decor view are kept.
      decorView.systemUiVisibility = decorView.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // fit views that are behind the status bar
    containerBinding.container.fitsSystemWindows = true
  }

  override fun isFinishing(): Boolean {
    val finishing = super.isFinishing()
    // Returns super's answer unchanged, since the block only adds a side effect. For example,
    // finishing with a null result and no save in progress updates status and sets
    // hasUpdatedStatus, so later calls still return true but skip the update.
    return ApiRegistry.requireApi(AuthComponent::class.java).resultFlow.value.let {
      // Finishing without a Success or InProgress result updates the step-up status once, except
      // while state is being saved for recreation.
      if (finishing && !isSavingState && !hasUpdatedStatus &&
        it !is EmailOtpResult.Success && it !is EmailOtpResult.InProgress
      ) {
        hasUpdatedStatus = true
        ApiRegistry.requireApi(AuthComponent::class.java).updateMelleRoStatus()
      }
    }.let { finishing }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    isSavingState = true
    super.onSaveInstanceState(outState)
  }

  override fun onResume() {
    super.onResume()
    // Back from a save without recreation: a later finish is reported again.
    isSavingState = false
  }

  companion object {
    const val REQUEST_CODE = 0
  }
}
