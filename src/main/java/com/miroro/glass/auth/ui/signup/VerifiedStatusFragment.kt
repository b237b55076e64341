/*
 * Shows the sign-up success screen: nav args set its heading, subheading and button text, and a
 * StepUpLayoutState from ApiRegistry sets the icon's image, top margin, size and tint.
 * onViewCreated hides the bottom navigation, then runs initPage, which also starts an
 * account-details fetch on the view model. After that, onContentReady observes
 * viewModel.statusState and hands each value to onAccountDetailsInfo, which only logs it. The
 * action button's clicks go to VerifiedStatusClickListener, which is given this fragment.
 */
package com.miroro.glass.auth.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import app.createuser.VerifiedStatusViewModel
import app.binding4.AuthFragmentVerifiedStatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import logging.Logger3 as Logger
import auth.mapper.AccountDetailsInfo
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.Result2
import app.result.ErrorResult
import signupnav.VerifiedStatusArgs
import app.auth.ui2.VerifiedStatusClickListener
import auth.stepup.StepUpLayoutState
import com.miroro.analytics.schema.PageEnum
import kotlin.reflect.KProperty

class VerifiedStatusFragment : AuthBaseFragmentV2("AccountCreatedFragment") {

  private val args by navArgs<VerifiedStatusArgs>()
  /**
   * Uses the injected viewModelFactory when set, else the fragment's default provider factory.
   */
  private val viewModel by viewModels<VerifiedStatusViewModel> {
    viewModelFactory ?: defaultViewModelProviderFactory
  }

  internal var binding: AuthFragmentVerifiedStatusBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

  /** The account is created and verified: the sign-up's success page. */
  override val pageType: PageEnum
    get() = PageEnum.signUpSuccess

  /** The screen's own analytics pairs: its page name, as the consent screen reports it. */
  override val customParams: List<Pair<String, Any?>>
    get() = listOf("pageName" to pageType.name)

  override fun setCustomParams(customParams: Array<Pair<String, Any?>>) = addCustomParams(customParams.toList())

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
    val bind =
        AuthFragmentVerifiedStatusBinding.bind(inflater.inflate(R.layout.auth_fragment_verified_status, parent, false))
    // Stored first because the return reads it back through the delegated property.
    this.binding = bind
    return binding.root
  }

  override fun initPage() {
    binding.accountCreationTitle.text = args.heading
    binding.accountCreationText.text = args.subheading
    // A missing button text becomes an empty label.
    binding.signInAccount.text = args.continueToAppButtonText ?: ""
    binding.actionButton.setOnClickListener(VerifiedStatusClickListener(this))

    // Each getter below may return null, and a null skips that one adjustment to the icon.
    val stepUpLayoutState = ApiRegistry.requireApi(StepUpLayoutState::class.java)

    stepUpLayoutState.getIconRes()?.let { iconRes ->
      binding.signupIcon.setImageResource(iconRes)
    }

    stepUpLayoutState.getWidthRes()?.let { widthRes ->
      val param = binding.signupIcon.layoutParams as ConstraintLayout.LayoutParams
      val widthVal = resources.getDimensionPixelSize(widthRes)
      // The resolved pixel size becomes the icon's top margin, and the other three margins are
      // kept.
      param.setMargins(param.leftMargin, widthVal, param.rightMargin, param.bottomMargin)
      binding.signupIcon.layoutParams = param
    }

    // For a pair such as (-2, 5), the width stays -2, which is the layout WRAP_CONTENT, and the
    // height becomes the pixel size of resource 5.
    stepUpLayoutState.getRange()?.let { (w, h) ->
      val param = binding.signupIcon.layoutParams as ConstraintLayout.LayoutParams
      // Positive values are dimension resources, others are used as raw layout sizes
      val wh = if (w > 0) resources.getDimensionPixelSize(w) else w
      val hh = if (h > 0) resources.getDimensionPixelSize(h) else h

      param.width = wh
      param.height = hh
      binding.signupIcon.layoutParams = param
    }

    // The value is passed as a colour and drawn with SRC_ATOP, which tints only the icon's opaque
    // pixels.
    stepUpLayoutState.getStyleRes()?.let { styleRes ->
      binding.signupIcon.colorFilter =
          BlendModeColorFilterCompat.createBlendModeColorFilterCompat(styleRes, BlendModeCompat.SRC_ATOP)
    }

    // This runs after the range block, so its width replaces any width set there. For example, a
    // value of 3 gives three times auth_space_5x in pixels.
    stepUpLayoutState.getTextSizeRes()?.let { weight ->
      val param = binding.signupIcon.layoutParams as ConstraintLayout.LayoutParams
      param.width = weight * resources.getDimensionPixelSize(R.dimen.auth_space_5x)
      binding.signupIcon.layoutParams = param
    }

    // The fetch runs on the IO dispatcher, and its outcome reaches the screen only through
    // statusState.
    viewModel.scope.launch(Dispatchers.IO) {
      viewModel.fetchAccountDetails()
    }
  }

  /**
   * Values that are not ErrorResult are ignored. An ErrorResult whose inner result succeeded logs
   * its AccountDetailsInfo, and any other result logs its ApiError.
   */
  private fun onAccountDetailsInfo(details: Result2<*>) {
    if (details is ErrorResult) {
      val result = details.result
      if (result.isSuccess()) {
        val value = result.data as AccountDetailsInfo
        Logger.debug(TAG, " onAccountDetailsInfo Success $value")
        // A successful result is not handled any further
        return
      }
      val error = result.error as ApiError
      Logger.error(TAG, " onAccountDetailsInfo Error $error", null)
    }
  }

  override fun onContentReady() {
    viewModel.statusState.observe(viewLifecycleOwner, ::onAccountDetailsInfo)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    BottomSheetUtils.setNavVisible(this, false)
    initPage()
    // Observation starts only after initPage has launched the fetch.
    onContentReady()
  }

  companion object {
    /** The fragment's view binding property, as the Java listeners read it. */
    @JvmField
    val delegatedProperties: Array<KProperty<Any>> = arrayOf(VerifiedStatusFragment::binding)
  }
}
