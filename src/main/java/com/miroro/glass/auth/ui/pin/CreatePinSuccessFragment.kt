/*
 * Shows the screen that follows PIN creation and drives the remaining PIN steps through a view
 * model shared across the createPinFlowFragment navigation graph. isPinFlowEnabled() picks one of
 * two layouts, each with its own title and button wiring. Clicks and sheet callbacks launch
 * view-model calls in the view lifecycle scope. stateFlow answers through onPinStateAction, which
 * opens a biometrics permission sheet, posts the operation result, or starts encryption through
 * router. When isLoading emits true, popBackToClient closes the flow by dismissing a sheet,
 * finishing the activity, or navigating.
 */
package com.miroro.glass.auth.ui.pin

import app.auth.util.ContextNames
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import click.FragmentClickListener
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentPinCreateSuccessBinding
import dialogflow.showDialogFlow
import feedback.EnterPinViewModel
import feedback.accessSecondTime
import feedback.preparePinRequest
import home.CancellationMode
import glass.platform.permissions.api.PermissionsFlowController
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import lifecycle.LifecycleProperty
import app.permission.InfoPermissionType
import app.auth3.OperationResult
import app.auth3.PinOperation
import app.pin.CreatePinSuccessClickListener
import app.pin.PinRequestType
import app.module3.ApiRegistry
import app.bottomsheet.setCloseButtonVisible
import app.styledtext.StringsHelper
import tracking.AnalyticsTracker

internal class CreatePinSuccessFragment : BasePinFragment(),
    PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener {
  /**
   * Set only when router.startEncryption returns false, then read and cleared by the next
   * onResume, so the follow-up runs once.
   */
  private var needsEncryptionCheck = false
  /**
   * Tied to the view lifecycle through LifecycleProperty, so it is usable only between
   * onCreateView and the view's destruction.
   */
  internal var binding: AuthFragmentPinCreateSuccessBinding by LifecycleProperty {
    viewLifecycleOwner.lifecycle
  }

  /**
   * Scoped to the createPinFlowFragment graph, so fragments in that graph share this instance with
   * its PIN, state and request id.
   */
  internal val viewModel by navGraphViewModels<EnterPinViewModel>(R.id.createPinFlowFragment) {
    defaultViewModelProviderFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = AuthFragmentPinCreateSuccessBinding.inflate(inflater, container, false)
    ApiRegistry.getApi(AnalyticsTracker::class.java)?.trackView(binding.root)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    if (needsEncryptionCheck) {
      // Cleared before branching so a later resume does not repeat the call.
      needsEncryptionCheck = false
      val pinAnalytics = router
      // fails early when the fragment is no longer attached
      requireContext()
      // A loading router leads to accessEncryptedPin on the repository, and any other state leads
      // to retryPin on the view model.
      if (pinAnalytics.isLoading()) {
        viewLifecycleOwner.lifecycleScope.launch {
          this@CreatePinSuccessFragment.viewModel.pinRepository.accessEncryptedPin()
        }
      } else {
        viewLifecycleOwner.lifecycleScope.launch {
          this@CreatePinSuccessFragment.viewModel.retryPin()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (isPinFlowEnabled()) {
      setScreenTitle(R.string.pinflow_create_pin)
    }

    setSheetDismissable()
    findParentSheet()?.setCloseButtonVisible(false)
    // True shows secondGroup, progressButton and the pinflow title; false shows firstGroup and
    // wires confirmButton instead.
    val hasData = isPinFlowEnabled()

    with(binding) {
      titleView.apply {
        if (hasData) {
          text = StringsHelper.getString(R.string.pinflow_create_pin_success_title)
        } else {
          text = StringsHelper.getString(R.string.pin_creation_success_title)
        }
      }
      with(secondGroup) {
        isVisible = hasData
      }
      with(firstGroup) {
        isVisible = !hasData
      }
      with(progressButton) {
        isVisible = hasData
        if (hasData) {
          setOnClickListener(CreatePinSuccessClickListener(this@CreatePinSuccessFragment))
        }
      }
      if (!hasData) {
        confirmButton.setOnClickListener(FragmentClickListener(this@CreatePinSuccessFragment, 1))
      }
    }
    // Each true emission closes the flow through popBackToClient, and a false emission does
    // nothing.
    viewModel.isLoading.observe(viewLifecycleOwner, ::popBackToClient)
    val pinAnalytics = router
    // fails early when the fragment is no longer attached
    requireContext()
    // Router readiness is copied into the repository before stateFlow is observed below.
    viewModel.pinRepository.isReady = pinAnalytics.isReady()
    viewModel.stateFlow.observe(viewLifecycleOwner, ::onPinStateAction)
    trackContext(ContextNames.accountContext, PageEnum.pinCreationSuccessful)
    announceMessage(binding.confirmButton, "continue")
  }

  /**
   * The primary and cancel buttons of the permission sheet both call accessFirstTime.
   */
  override fun onPrimaryButtonClick() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.accessFirstTime()
    }
  }

  override fun onCancelButtonClick() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.accessFirstTime()
    }
  }

  /**
   * Dismissing the permission sheet declines biometrics in the repository.
   */
  override fun onDismiss() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.pinRepository.declineBiometrics()
    }
  }

  /** Submits the new PIN in the view's scope; also the continue button's action. */
  fun onEncryptionSuccess() {
    viewLifecycleOwner.lifecycleScope.launch {
      pinCreateRequest()
    }
  }

  /** Submits the PIN again in the view's scope; also the confirm button's action. */
  fun onEncryptionCancelled() {
    viewLifecycleOwner.lifecycleScope.launch {
      pinCreateRequestRetry()
    }
  }

  private suspend fun pinCreateRequest() {
    // The request is prepared first, then accessSecondTime submits it as a CREATE operation.
    viewModel.preparePinRequest()
    viewModel.accessSecondTime(operation = PinOperation.CREATE)
  }

  private suspend fun pinCreateRequestRetry() {
    viewModel.preparePinRequest()
    viewModel.accessSecondTime(operation = PinOperation.CREATE)
  }

  private fun popBackToClient(isLoading: Boolean) {
    if (isLoading) {
      // BottomSheet mode dismisses the parent sheet and Activity mode finishes the activity; any
      // other mode inspects the fragment hierarchy.
      when (viewModel.cancellationMode) {
        CancellationMode.BottomSheet -> dismissParentSheet()
        CancellationMode.Activity -> requireActivity().finish()
        else -> {
          //PIN Flow as Bottom sheet
          takeIf {
            // The sequence starts at this fragment and follows parentFragment until null, matching
            // ancestors by simple class name.
            generateSequence(this as Fragment?) {
              it.parentFragment
            }.any { it::class.simpleName == "PinFlowAsBottomSheet" }
          }?.also {
            dismissParentSheet()
          } ?: run {
            //Activity
            if (requireActivity() is SecondaryPinActivity) {
              requireActivity().finish()
            } else {
              navigateToDestination(R.id.createPinFlowFragment)
            }
          }
        }
      }
    }
  }

  companion object {
    /** The fragment's delegated properties (its auto-cleared binding), as its click listeners read them. */
    @JvmField
    val bindingProperties: Array<KProperty<Any>> = arrayOf(CreatePinSuccessFragment::binding)
  }

  private fun onPinStateAction(action: PinRequestType) {
    when (action) {
      // The info sheet is created for the BIOMETRICS type, and this fragment receives its button
      // and dismiss callbacks.
      PinRequestType.SHOW_PERMISSION_PROMPT -> showDialogFlow(
          PermissionsFlowController.PermissionsFlowDefaults.createInfoBottomSheet(
              ApiRegistry.requireApi(PermissionsFlowController::class.java), InfoPermissionType.BIOMETRICS, null, 2)
      )

      PinRequestType.VERIFY_FINISH -> {
        // The PIN flow is done: its result goes to whoever started it, and the screen closes.
        viewModel.postOperationResult(OperationResult.Success(PinOperation.CREATE, viewModel.pinRequestId))
      }

      PinRequestType.SHOW_ENCRYPTION_PROMPT -> {
        // router gets both callbacks; a false return means encryption did not start, so the flag
        // defers the follow-up to onResume.
        needsEncryptionCheck = !router.startEncryption(viewModel.pin,
            ::onEncryptionSuccess, ::onEncryptionCancelled)
      }

      else -> {}
    }
  }
}
