/*
 * Shows the seller help screen: a menu of help and learning links whose rows depend on seller
 * account config switches. showLoading builds the rows and writes them to the view model's uiState
 * as a HelpMenuAction.Init. onViewCreated sets the feedback button and subscribes a
 * SellerHelpPageRenderer to uiStateFlow, which draws the state it receives. The binding is
 * inflated in onCreateView and held by a LifecycleProperty tied to the view lifecycle, so alert()
 * depends on the view having been created.
 */
package com.miroro.glass.seller.account.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.account.R
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import app.veldatia.SellerAccountConfigProvider
import seller.ui.controls.ButtonOptions
import databinding.SellerAccountHelpFragmentBinding
import flags.FeatureFlags
import glass.platform.design.components.WcpAlert
import seller.help.SellerHelpViewModel
import app.context.ThemedIcons
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.TopItem
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import ui.help.menu.HelpMenuAction
import seller.help.ui.SellerHelpPageRenderer
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper

class SellerHelpFragment : SellerCommonAuthBaseFragment("SellerHelpFragment") {

    private val viewModel by viewModels<SellerHelpViewModel>()
    internal var binding by LifecycleProperty<SellerAccountHelpFragmentBinding> { viewLifecycleOwner.lifecycle }
    internal var firstScreenAdapter = ConcatenatedList()

    override fun pageName(): String = "help"

    override fun alert(): WcpAlert = binding.alert

    /**
     * Returning null means this screen gives the base fragment no global error view.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SellerAccountHelpFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Neither parameter is read here; the rows come only from config. With message history on,
     * file status off and learn on, the list is TopItem(get help), MidItem(message history),
     * TopItem(learn), MidItem(orders returns), MidItem(general), BottomItem(how-to). With every
     * switch off, it holds only the get-help TopItem.
     */
    override fun showLoading(isPublishChatEnabled: Boolean, isProcessFilesEnabled: Boolean) {
        viewModel.uiState.value =
            HelpMenuAction.Init(
                viewModel.helper,
                buildList{
                    add(TopItem(StringsHelper.getString(R.string.seller_account_help_item_text_get_help)))
                    // Each check calls getSellerAccountConfig anew rather than reusing one config
                    // instance.
                    if (SellerAccountConfigProvider.getSellerAccountConfig().isMessageHistoryEnabled())
                        add(MidItem(ThemedIcons.checkCircleIcon, StringsHelper.getString(R.string.seller_account_help_item_text_message_history), isLink = true))

                    if (SellerAccountConfigProvider.getSellerAccountConfig().isFileStatusEnabled())
                        add(BottomItem(ThemedIcons.iconClock, StringsHelper.getString(R.string.seller_account_help_item_text_file_status), isLink = true))

                    if (SellerAccountConfigProvider.getSellerAccountConfig().isLearnSectionEnabled()) {
                        add(TopItem(StringsHelper.getString(R.string.seller_account_help_item_text_learn)))
                        add(
                            MidItem(
                                ThemedIcons.printerIcon,
                                StringsHelper.getString(R.string.seller_account_help_item_text_orders_returns),
                                isLink = true
                            )
                        )
                        add(
                            MidItem(
                                ThemedIcons.infoCircleIcon,
                                StringsHelper.getString(R.string.seller_account_help_item_text_general),
                                isLink = true
                            )
                        )
                        // The how-to row takes its icon from FeatureFlags.helpIcon, unlike the
                        // other rows, which use ThemedIcons.
                        add(
                            BottomItem(
                                FeatureFlags.helpIcon,
                                StringsHelper.getString(R.string.seller_account_help_item_text_how_to),
                                isLink = true
                            )
                        )
                    }
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyOptions(
            ButtonOptions(StringsHelper.getString(R.string.feedback_button_text), false, true, false, false, null, null)
        )

        // Bound to viewLifecycleOwner rather than the fragment, so observation follows the view's
        // lifetime, and a fresh renderer is made on every onViewCreated. It renders the state that
        // showLoading writes.
        viewModel.uiStateFlow.observe(viewLifecycleOwner, SellerHelpPageRenderer(this))

    }
}
