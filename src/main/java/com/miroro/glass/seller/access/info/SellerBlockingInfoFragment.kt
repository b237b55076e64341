/*
 * Shows a blocking message as a full-screen error state built from a MessageInfoConfig read from
 * the fragment arguments. onCreateView inflates and stores the binding, and the base class reaches
 * its alert and error views through alert() and globalErrorView(). onViewCreated shows the next
 * button and copies the config title into extras. showLoading does not show progress: it passes
 * the config's message, title, an optional support label and an optional retry handler to the view
 * model's global error state. When no config was passed, both steps are skipped.
 */
package com.miroro.glass.seller.access.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.launch.SellerBlockingInfoViewModel
import com.miroro.glass.seller.access.R
import com.miroro.glass.seller.access.api.model.MessageInfoConfig
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.ui.controls.ButtonOptions
import controls.FragmentControls
import databinding.SellerAccessBlockingInfoFragmentBinding
import app.state5.SearchErrorType as GlobalErrorType
import glass.platform.design.components.WcpAlert
import app.icons.shared.SharedUiIcons
import lifecycle.LifecycleProperty
import message.MessageAction as Action
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import viewutil.getParcelableCompat

class SellerBlockingInfoFragment : SellerCommonAuthBaseFragment("SellerBlockingInfoFragment") {

    private val viewModel by viewModels<SellerBlockingInfoViewModel>()

    /**
     * The lambda ties the binding holder to the view lifecycle, so the binding is usable only
     * after onCreateView has assigned it.
     */
    private var binding by LifecycleProperty<SellerAccessBlockingInfoFragmentBinding> { viewLifecycleOwner.lifecycle }

    /**
     * Read once, on first access, under the same "MessageInfoConfig" key the activity uses; it is
     * null when there are no arguments or no such entry.
     */
    private val messageInfoConfig : MessageInfoConfig? by lazy {
        arguments?.getParcelableCompat(
            MessageInfoConfig::class.java, "MessageInfoConfig"
        )
    }

    override fun alert(): WcpAlert = binding.alert

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorStateView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SellerAccessBlockingInfoFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        FragmentControls(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(
            ButtonOptions(
                nextVisible = true
            )
        )
        // A config with a null title still writes an empty string; with no config, "message" in
        // extras is left as it was.
        if (messageInfoConfig != null) {
            // the title is stored into extras
            extras["message"] = messageInfoConfig?.title.orEmpty()
        }
    }

    override fun showLoading(showProgress: Boolean, forceReload: Boolean) {
        messageInfoConfig?.let {
            // The two when blocks choose separate extras: SELLER_SUPPORT yields only the support
            // label, RETRY yields only viewModel.resultHandler, and any other action yields
            // neither.
            viewModel.showGlobalErrorWithDefaults(
                it.message,
                it.title,
                when(it.action) {
                    Action.SELLER_SUPPORT -> StringsHelper.getString(R.string.seller_access_access_denied_contact_seller_support)
                    else -> null
                },
                when(it.action) {
                    Action.RETRY -> viewModel.resultHandler
                    else -> null
                },
                GlobalErrorType.Custom,
                action = SharedUiIcons.defaultIconResource
            )
        }
    }

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun pageName(): String = "blockingInfoPage"
}
