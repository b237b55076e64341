/*
 * Shows the admin access screen, backed by a SellerVerifierViewModel under a local alias. The
 * error view and alert come from the view binding, so they are valid only while the view exists.
 * The verify prompt is requested in onViewCreated, and again whenever the base class asks for
 * loading.
 */
package com.miroro.glass.seller.auth.ui.access

import finish.SellerVerifierViewModel as SellerAdminAccessViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.auth.databinding.CalviTraAdminAccessFragmentBinding
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.ui.controls.ButtonOptions
import controls.FragmentControls as RewardModel
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.seller.state2.SellerBaseViewModel

class SellerAdminAccessFragment  : SellerCommonFragment(TAG) {
    companion object {
        private const val TAG = "SellerAdminAccessFragment"
    }

    private val viewModel by viewModels<SellerAdminAccessViewModel>()

    /**
     * Bound to the view lifecycle, so it can only be read between onCreateView and the view's
     * destruction.
     */
    private var binding: CalviTraAdminAccessFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorState

    override fun alert(): WcpAlert? = binding.alert

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    /**
     * Both flags are ignored, and no loading indicator is shown; the call only re-requests the
     * verify prompt.
     */
    override fun showLoading(shouldStartNotificationListener: Boolean, shouldUseNotificationListener: Boolean) {
        viewModel.showVerifyPrompt()
    }

    /**
     * An empty page name is passed to whatever the base class does with it.
     */
    override fun pageName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalviTraAdminAccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The root is set visible again on every resume, whatever hid it before.
        binding.root.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the shared action buttons on this screen.
        applyOptions(ButtonOptions(hideButtons = true))
        // Created only for its constructor's side effects on this fragment.
        RewardModel(this)
        viewModel.showVerifyPrompt()
    }
}
