/*
 * Shows a static placeholder screen: it inflates a fixed layout and gives its authenticated base
 * fragment no alert, error view, page name or view model. Button options are applied when the view
 * is created and again on every resume, so they are set again each time the fragment returns to
 * the foreground.
 */
package com.miroro.glass.seller.account.ui.comingsoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.glass.seller.account.databinding.SellerAccountComingSoonBinding
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.ui.controls.ButtonOptions
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.seller.state2.SellerBaseViewModel

class ComingSoonFragment: SellerCommonAuthBaseFragment("ComingSoon") {
    /**
     * The binding is held through a delegate tied to the view lifecycle, and each onCreateView
     * assigns a freshly inflated one.
     */
    private var binding: SellerAccountComingSoonBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun alert(): WcpAlert? = null

    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    override fun pageName(): String = ""

    override fun sellerViewModel(): SellerBaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SellerAccountComingSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Left empty, so loading requests change nothing on this screen.
     */
    override fun showLoading(isLoading: Boolean, isViewColored: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        applyOptions(ButtonOptions(null, false, true, true, false, null, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(null, false, true, true, false, null, null))
    }
}
