/*
 * Turns each SellerMessageEvent into UI on a fragment, choosing the channel from errorState. The
 * channel is a full-screen error view, a delayed bottom-sheet dialog, a snackbar through
 * snackbarCallback, an inline WcpAlert, or a navigation or lifecycle command. Each branch reads
 * messageType as an ordinal of a different enum and falls back to a default when it is out of
 * range. A missing errorView or alertView sends the message to the snackbar instead. Performance
 * tracking comes from a delegated PerformanceTrackerImpl.
 */
package app.seller.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.navigation6.Navigator
import app.seller.auth.SellerSessionStore
import bottomnav.NavigationStackBuilder
import app.state5.Page
import app.state5.Severity
import app.state5.ErrorState
import app.state5.SearchErrorType
import app.state5.SellerMessageEvent
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.base.SellerDialogBottomSheet
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.ui.shared.GlobalErrorStateView
import glass.platform.design.components.WcpAlert
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import logging.Logger3 as Logger
import seller.ui.controls.OptionsController
import viewutil.KeyboardHelper

class StatusPresenter(
  val screen: String,
  val extras: LinkedHashMap<String, String>,
  val swipeRefreshLayout: SwipeRefreshLayout?,
  private val errorView: SellerGlobalErrorStateView?,
  private val onErrorShown: (Boolean) -> Unit,
  private val loginState: OptionsController,
  private val onLoadingChanged: (Boolean) -> Unit,
  private val snackbarCallback: (String, String?, (() -> Unit)?) -> Unit,
  val onRetry: () -> Unit,
  val onDismiss: () -> Unit,
  private val alertView: WcpAlert?
) : PerformanceTracking by PerformanceTrackerImpl() {
  /**
   * The fragment is passed per call rather than stored, so each event acts on whatever fragment
   * the caller binds.
   */
  fun showState(fragment: Fragment, event: SellerMessageEvent) {
      when (event.errorState) {
          ErrorState.GlobalErrorState -> {
            // In this method, only global errors call finishTracking.
            finishTracking()
            when {
                // Without an errorView, only the message is shown, as a plain snackbar with no
                // action; a null message shows nothing.
                errorView != null -> {
                  // messageType indexes SearchErrorType. A value at or past the constant count
                  // becomes Generic. Constants not listed here set the image from event.action
                  // instead of a preset type.
                  when (if (event.messageType < SearchErrorType.values().size) SearchErrorType.values()[event.messageType] else SearchErrorType.Generic) {
                    SearchErrorType.Generic -> errorView.setType(GlobalErrorStateView.ErrorType.GENERIC)
                    SearchErrorType.Router -> errorView.setType(GlobalErrorStateView.ErrorType.NETWORK_ROUTER)
                    SearchErrorType.Tower -> errorView.setType(GlobalErrorStateView.ErrorType.NETWORK_TOWER)
                    SearchErrorType.EmptyResult -> {
                        errorView.setType(GlobalErrorStateView.ErrorType.NOT_FOUND_SEARCH_RESULTS)
                        // The empty-result type is the only one that also turns off the card
                        // design.
                        errorView.setCardDesign(false)
                    }

                    SearchErrorType.NoAddress -> errorView.setType(GlobalErrorStateView.ErrorType.NOT_FOUND_WALKING)
                    else -> errorView.setImage(event.action)
                  }
                  event.title?.let { errorView.setTitle(it) }
                  event.message?.let { errorView.setMessage(it) }
                  // The button is enabled only when the event carries a positive label; otherwise
                  // it stays disabled.
                  event.positiveOptionLabel?.let {
                    errorView.setButton(it)
                    errorView.setButtonEnabled(true)
                  } ?: errorView.setButtonEnabled(false)
                  // The click handler is set only when the event has onDismiss. It hides the error
                  // view only for cancelable events, then reports the error as no longer shown,
                  // hides the alert and runs onDismiss.
                  event.onDismiss?.let { onDismiss_ ->
                      errorView.onButtonClickListener = {
                          when {
                              event.isCancelable -> errorView.visibility = View.GONE
                          }
                          onErrorShown(false)
                          alertView?.visibility = View.GONE
                          onDismiss_.invoke()
                      }
                  }
                  // Shown even when the event has no title or message; onErrorShown(true) reports
                  // it.
                  errorView.visibility = View.VISIBLE
                  onErrorShown(true)
              }

                else -> event.message?.let { snackbarCallback(it, null, null) }
            }
        }

          ErrorState.Dialog -> {
            // requireView throws if the fragment has no view when the event arrives.
            fragment.requireView().apply {
                KeyboardHelper.hideKeyboard(this)
                // The bottom sheet is built 300 ms after the keyboard is hidden. Everything inside
                // runs later, so the fragment's state is checked again at that point.
                postDelayed({
                    val bottomSheet = SellerDialogBottomSheet()
                    val description = event.description
                    val message = event.message ?: ""
                    val dialogData = Bundle()
                    val requestCode = event.messageType
                    // This is null when the fragment is detached or the event has no action, and
                    // the bottom sheet gets a null icon.
                    val iconResId = fragment.context?.let { event.action?.getTitleResId(it) }
                    bottomSheet.arguments = bundleOf(
                      "title_key" to event.title,
                      "header_key" to description,
                      "message_key" to message,
                      "icon_key" to iconResId,
                      "rating_key" to event.rating,
                      "request_code_key" to requestCode,
                      "positive_action_key" to event.positiveOptionLabel,
                      "negative_action_key" to event.negativeOptionLabel,
                      "data_key" to dialogData
                    )
                    bottomSheet.isCancelable = event.isCancelable
                    val fragmentManager = fragment.childFragmentManager
                    // Showing a DialogFragment after the state is saved throws
                    // IllegalStateException. In that case, or if the fragment is detached, the
                    // dialog is dropped with a warning.
                    if (fragment.isAdded && !fragmentManager.isStateSaved) {
                        bottomSheet.show(fragmentManager, "SellerDialogBottomSheet")
                    } else {
                        Logger.warn(
                          "DialogUtils",
                          "Cannot show dialog: Fragment state is already saved or not added. Skipping dialog display.",
                          null
                        )
                    }
                }, 300L)
            }
        }

          ErrorState.Toast -> {
            // Nothing is shown without a message. negativeOptionLabel and onDismiss are passed on
            // as the snackbar's second and third arguments.
            event.message?.let {
                snackbarCallback(
                  it,
                  event.negativeOptionLabel,
                  event.onDismiss
                )
            }
        }

          ErrorState.Alert -> {
            // The when has no else, so Severity has exactly these four constants. messageType 4 or
            // higher therefore maps to Success.
            val variant = when (if (event.messageType < Severity.values().size) Severity.values()[event.messageType] else Severity.Success) {
              Severity.Success -> WcpAlert.Variant.SUCCESS
              Severity.Info -> WcpAlert.Variant.INFO
              Severity.Warning -> WcpAlert.Variant.WARNING
              Severity.Error -> WcpAlert.Variant.ERROR
            }
            when {
                alertView != null -> {
                  alertView.variant = variant
                  alertView.text = event.message
                  // The action is labeled with the event title. Tapping it runs onDismiss, then
                  // hides the alert only for cancelable events.
                  alertView.setAction(event.title) {
                      event.onDismiss?.invoke()
                      alertView?.visibility = if (event.isCancelable) View.GONE else View.VISIBLE
                  }
                  alertView.visibility = View.VISIBLE
                }

                else -> event.message?.let { snackbarCallback(it, null, null) }
            }
        }

          ErrorState.Command -> {
            // messageType indexes Page, and a value at or past the constant count is treated as
            // None.
            when (if (event.messageType < Page.values().size) Page.values()[event.messageType] else Page.None) {
                // GotoHome is the view model's name for the same step.
                Page.Active, Page.GotoHome -> ApiRegistry.getPlatformApi(Navigator::class.java)
                  .configure(fragment.requireContext()) {
                      // Routes to the first home tab, then pops the navigation stack through
                      // NavigationStackBuilder.
                      it.buildRoute(HomeTab.TAB_1)
                      (it as NavigationStackBuilder).popTo(null, false)
                  }
                // A Refresh command reloads the screen as a Loading one does.
                Page.Loading, Page.Refresh -> {
                  // This only reports loading as started; nothing in this method reports it
                  // ending.
                  onLoadingChanged(true)
                }

                Page.AlertView -> {
                  // Hides the inline alert, if there is one, without invoking any callback.
                  alertView?.visibility = View.GONE
                }
                // Both cases finish the host activity, not just the fragment.
                Page.Close, Page.FinishPage -> fragment.requireActivity().finish()
                // After a sign-out the seller is sent to the sign-in screen.
                Page.SignOut -> ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
                  .showAuthScreen(fragment.requireContext())
                // None finishes the activity only while loginState is disabled; otherwise nothing
                // happens.
                Page.None -> when {
                    !loginState.isEnabled -> fragment.requireActivity().finish()
                }
            }
        }
      }
  }

  /** Hands each value of an observed event stream to the given handler. */
  class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
      /**
       * There is no once-only guard, so a LiveData value re-delivered to a new observer reaches
       * onEvent again.
       */
      override fun onChanged(value: T) {
          onEvent(value)
      }
  }
}
