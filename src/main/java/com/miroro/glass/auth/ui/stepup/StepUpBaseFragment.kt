/*
 * Base for step-up screens: subclasses override the open getters to expose their alert, passcode
 * view, text field, interactive views and verification method, and the shared helpers act on
 * whatever those return, skipping null views. Error display goes through showError, which
 * clearErrors reuses with a null message to reset the screen. Analytics and messages go through
 * ApiRegistry platform APIs, and two flags read from provide() pick the reported API type and
 * whether the passcode is cleared on error.
 */
package com.miroro.glass.auth.ui.stepup

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.message.HighlightRequest
import app.message.HighlightService
import app.message.SnackbarMessageFactory
import viewutil.KeyboardHelper
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import com.google.android.material.button.MaterialButton
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.android.components.container.BaseFragment
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import stepup.ButtonClickTracker
import app.auth.util.AnalyticsTracker
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry

abstract class StepUpBaseFragment : BaseFragment("StepUpBaseFragment") {

  /**
   * Optional factory; StepUpContainerFragment falls back to the fragment's default view model
   * factory when this is null.
   */
  @JvmField var viewModelFactory: ViewModelProvider.Factory? = null

  fun setInteractionEnabled(enabled: Boolean) {
    getInteractiveViews().forEach {
      it.isEnabled = !enabled
    }
    view?.announceForAccessibility(StringsHelper.getString(R.string.recent_message_spinner))
  }

  open fun getInteractiveViews(): List<View> = emptyList()

  /**
   * Passing null to showError hides the alert and empties its text; the text field's error is then
   * cleared as well.
   */
  fun clearErrors() {
    showError(this, null)
    getTextField()?.error = null
  }

  open fun getAlertView(): Alert? = null

  open fun getPasscodeView(): PasscodeView? = null

  open fun getTextField(): TextField? = null

  /**
   * Sent as the verificationMethod attribute in trackError; the base returns an empty string.
   */
  open fun getVerificationMethod(): String = ""

  fun bindResendButton(name: String, button: MaterialButton) {
    ApiRegistry
      .getPlatformApi(PageTracker::class.java)
      .bindFragmentEvents(
        this,
        ButtonClickTracker(name, button, this),
      )
  }

  /**
   * Logs a StepUpError event for the given page and link name, with verificationMethod,
   * serviceType ("graphQL" or "restApi" from getApiType) and the given operation name as
   * attributes.
   */
  fun trackError(pageName: PageEnum, linkName: String, operationName: String) {
    AnalyticsTracker.trackPageEvent(
      pageName,
      linkName,
      "StepUpError",
      arrayListOf<Pair<String, Any>>(
        Pair("verificationMethod", getVerificationMethod()),
        Pair("serviceType", getApiType()),
        Pair("operationName", operationName),
      )
    )
  }

  fun getApiType(): String {
    return if (provide().isGraphQlEnabled()) {
      "graphQL"
    } else {
      "restApi"
    }
  }

  fun showNoNetworkError(message: String?) {
    // A null or empty message falls back to a fixed text, which is both shown in a snackbar and
    // announced for accessibility.
    val text = if (message.isNullOrEmpty()) "No network connection" else message
    ApiRegistry
      .getPlatformApi(HighlightService::class.java)
      .displayMessage(HighlightRequest(factory = SnackbarMessageFactory(text)))
    view?.announceForAccessibility(text)
  }

  companion object {

    @JvmStatic
    fun showError(baseFragment: StepUpBaseFragment, message: String?) {
      val errorType = Alert.AlertType.ALERT_ERROR
      baseFragment.getAlertView()?.let {
        it.text = message
        it.alertType = errorType
        it.contentDescription = message
        // Hidden for a null or empty message, shown as an error alert otherwise; the keyboard is
        // hidden either way.
        it.isVisible = !message.isNullOrEmpty()
        KeyboardHelper.hideKeyboard(it)
      }
      if (provide().isPasscodeResetEnabled()) {
        baseFragment.getPasscodeView()?.clear()
      }
    }
  }
}
