/*
 * Confirmation sheet for removing one passkey. It shares the activity-scoped AuthOperationHandler
 * with the list and wires the remove button to PasskeyRemoveClickListener. On a confirmed answer
 * it launches a RemovePasskeyCoroutine on the view model's scope with the passkey id and analytics
 * attributes. onViewCreated sets up the listeners, binds analytics for the remove action and tap,
 * then observes the delete result to toggle interaction and dismiss the sheet.
 */
package com.miroro.glass.auth.ui.passkey

import passkey.AuthOperationHandler
import viewmodel.RemovePasskeyCoroutine
import analytics.pageview.PageTracker
import analytics.pageview.EventParamsBuilder
import analytics.pageview.customParams
import analytics.pageview.trackAction
import androidx.fragment.app.activityViewModels
import app.analytics.info.AnalyticsInformation
import app.auth.listeners.PasskeyRemoveClickListener
import app.auth.util.ContextNames
import app.auth.util.PageNames
import app.bottomsheet.BottomSheetUtils
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.LoadingState
import lifecycle.autoCleared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.databinding.AuthFragmentPasskeyRemoveConfirmationBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PasskeyRemoveConfirmationFragment(
): PasskeyBaseFragment() {

  /**
   * Scoped to the host activity, so fragments of that activity share one instance. Uses the
   * injected factory if one is set, else the default.
   */
  private val viewModel by activityViewModels<AuthOperationHandler> { viewModelFactory ?: defaultViewModelProviderFactory }
  /**
   * Assigned in onCreateView. Every other use happens from onViewCreated onward or inside
   * listeners set there.
   */
  private var binding: AuthFragmentPasskeyRemoveConfirmationBinding by autoCleared(this)
  /**
   * Passed to buildAnalyticsParams as the passkey number; stays "0" unless a caller sets it.
   */
  var passkeyNum = "0"
  /**
   * While this is null, handleRemoveConfirmed does nothing even on a confirmed answer.
   */
  var passkeyId: String? = null
  @JvmField
  var coroutineScope: Job? = null

  /** The sheet belongs to the passkey list's page, whose events all report passkeyFaceScan. */
  override val pageType: PageEnum get() = PageEnum.passkeyFaceScan

  override val customParams: List<Pair<String, Any?>> get() {
    throw NullPointerException()
  }

  override fun setCustomParams(values: Array<Pair<String, Any?>>) {
    // Binds two events, the removePasskey action in the account context and the remove-button tap.
    // Both carry the shared pairs plus the page name and flow type.
    ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
      tracker.trackAction(
        action = "removePasskey",
        contextName = ContextEnum.account
      ) {
        it.customParams {
          addPairs(
            *buildAnalyticsParams(passkeyNum).toTypedArray()
          )
          addPair(PageNames.passkeyFaceScanValue, "pageName")
          addPair(flowType, "flowType")
        }
      }

      val tapParams: (EventParamsBuilder) -> Unit = { params ->
        params.addPairs(
          *buildAnalyticsParams(passkeyNum).toTypedArray()
        )
        params.addPair(PageNames.passkeyFaceScanValue, "pageName")
        params.addPair(flowType, "flowType")
      }
      // Reads binding.progressButton, so this must run after onCreateView has assigned the
      // binding.
      tracker.trackTap(
        binding.progressButton,
        "removePasskey",
        tapParams
      )


    }
  }

  override val additionalViews: List<View> get() {
    // Reads the binding, so it is only valid once the view exists.
    return listOf(binding.progressButton)
  }

  override fun initPage() {

    binding.progressButton.setOnClickListener(PasskeyRemoveClickListener(this))
    // The sheet's left action reports a close event with overlay name removePasskey, the account
    // context and the shared pairs.
    BottomSheetUtils.addLeftActionListener(this) {
      ApiRegistry.getApi(PageTracker::class.java).trackFragmentEvent(
        this,
        "close"
      ) {
        it.addPair(PageNames.passkeyFaceScanValue, "pageName")
        it.addPair("removePasskey", "overlayName")
        it.addContext(ContextNames.accountContext)
        it.addPairs(
          *buildAnalyticsParams(passkeyNum).toTypedArray()
        )

      }
    }
  }

  override fun onContentReady() {
    // Observed with the view's lifecycle owner, so updates stop when the view is destroyed.
    viewModel.deleteResult.observe(viewLifecycleOwner) {
      when (it) {
        is LoadingState -> {
          setInteractionEnabled(true)
          showDefaultError()
        }

        is ErrorResult -> {
          setInteractionEnabled(false)
          // Success and failure both dismiss the sheet only if it is resumed, with interaction
          // disabled before and after.
          if (it.result.isSuccess()) {
            val result = it.result.data

             dismissIfResumed()
          } else {
            val error = it.result.error
             dismissIfResumed()
          }
          setInteractionEnabled(false)
        }
        else -> {
          // Any other value only disables interaction.
          setInteractionEnabled(false)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AuthFragmentPasskeyRemoveConfirmationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: initPage wires the listeners, setCustomParams binds analytics that read the
    // binding, and only then does onContentReady start observing results.
    initPage()
    setCustomParams(
      buildAnalyticsParams(passkeyNum).toTypedArray()
    )
    onContentReady()
  }

  /**
   * A false answer or a null passkeyId skips removal entirely.
   */
  fun handleRemoveConfirmed(isConfirmed: Boolean) {
    if (isConfirmed) {
      passkeyId?.let {
        val analyticsInformation = AnalyticsInformation(
          pageEnum = PageEnum.passkeyFaceScan,
          analyticsAttributes = buildAnalyticsParams(passkeyNum).apply {
            add("flowType" to flowType)
            add("flowSubType" to "fidoAccountManage")
          }
        )
        with(viewModel) {
          // Launches on the view model's scope, and this@with hands the view model itself to the
          // coroutine.
          scope.launch(block = RemovePasskeyCoroutine(it, analyticsInformation, this@with))
        }
      }
    }
  }

  companion object {
    /** The fragment's delegated properties (its auto-cleared binding), as its click listener reads them. */
    @JvmField
    val bindingProperties: Array<KProperty<Any>> = arrayOf(PasskeyRemoveConfirmationFragment::binding)

    /**
     * A confirmation sheet for removing the passkey [passkeyId] of [listFragment]'s list; it shares
     * the list's view model (its injected factory) and reports with the list's flow type.
     */
    @JvmStatic
    fun newInstance(passkeyId: String, listFragment: PasskeyListFragment) =
      PasskeyRemoveConfirmationFragment().apply {
        this.passkeyId = passkeyId
        viewModelFactory = listFragment.viewModelFactory
        flowType = listFragment.flowType
      }
  }
}
