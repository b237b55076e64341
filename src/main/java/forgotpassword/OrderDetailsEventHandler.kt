/*
 * Serves three jobs, chosen by mode, through one Function1 that is also a LiveData Observer;
 * onChanged forwards to invoke. Mode 0 pushes a new password rule list into the fragment's list
 * and rebuilds the password section's accessibility text from the rules not yet met. Mode 1 reacts
 * to OrderDetailsEvent values on the seller order details screen: it builds the list adapter,
 * launches cancellation, routes refunds, and navigates on retry or dismiss. Any other mode reports
 * whether two InputFilter objects share one runtime class.
 */
package forgotpassword

import android.text.InputFilter
import androidx.lifecycle.Observer
import app.sellerorders.ItemSelectedLambda
import app.sellerorders.ItemSelectionLambda
import app.sellerorders.LaunchElriTiaLambda
import app.sellerorders.OpenLinkLambda
import app.sellerorders.OpenOrderLambda
import app.sellerorders.routeLink
import androidx.lifecycle.lifecycleScope
import app.sellerorders.ShowCancellationReasonSheet
import app.sellerorders.SubmitItemUpdateLambda
import app.styledtext.StringsHelper
import app.ui.lists.ListCombinerKt.combine
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import auth.rules.RuleTextTransform
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import orderdetails.bindings.EmptyContextMapper
import orderdetails.bindings.EmptyContextMapperAlt
import orderdetails.bindings.GroupItemRenderer
import orderdetails.bindings.GroupItemViewFactory
import orderdetails.bindings.OrderHeaderRenderer
import orderdetails.bindings.SummaryViewBinder
import seller.orders.OrderDetailsEvent
import ui.binding2.BindingDelegate

/**
 * target is typed Any so that each mode can cast it to its own type:
 * ForgotEnterNewPasswordFragment, SellerOrderDetailsFragment or InputFilter. A mismatch throws
 * ClassCastException.
 */
class OrderDetailsEventHandler(private val target: Any, private val mode: Int) : Function1<Any?, Any?>, Observer<Any?>
{
    // The order details screen observes its action events with this handler.
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any?
    {
        when (this.mode)
        {
            0 ->
            {
                var newList: List<PasswordRulesEntry> = value as List<PasswordRulesEntry>
                val fragment = target as ForgotEnterNewPasswordFragment
                // passwordRules is asserted with !!, so this mode must run only after the fragment
                // has set that list.
                fragment.passwordRules!!.submitList(newList)
                // Rules that are still unmet are listed in the accessibility description
                val unmetRules = newList.filter { it.meetsStatus == RuleStatus.NOT_MET || it.meetsStatus == RuleStatus.NONE }
                // Each unmet rule becomes text through RuleTextTransform, and the pieces are
                // joined with the default ", " separator. For example, two unmet rules give one
                // string that holds both texts, separated by a comma.
                val criteria = unmetRules.joinToString(transform = RuleTextTransform.INSTANCE)
                // With no unmet rules, including an empty list, criteria is empty and the message
                // without criteria is chosen. Otherwise the joined text fills the criteria
                // argument.
                if (criteria.length == 0)
                {
                    fragment.binding.passwordViewSection.setAccessibilityDescForRules(StringsHelper.getString(R.string.validate_zalne_nix_page_text))
                }
                else
                {
                    fragment.binding.passwordViewSection.setAccessibilityDescForRules(StringsHelper.getFormatted(R.string.validate_zalne_nix_page_text_2, "criteria" to criteria))
                }
                return Unit
            }
            1 ->
            {
                var event: OrderDetailsEvent = value as OrderDetailsEvent
                val fragment = target as SellerOrderDetailsFragment
                // Data-carrying events are matched with is and object events with ==. An event
                // that matches no branch is ignored, and Unit is still returned.
                if (event is OrderDetailsEvent.OrderDetailsSetupEvent)
                {
                    // The adapter holds two delegates, for SellerOrderHeader rows and PoGroupItem
                    // rows. This matches OrderDetailsResponseHandler, which submits one header
                    // followed by the groups. The group renderer gets FragmentResultHandler mode
                    // 1, which saves a tracking number and posts DismissEvent back here. Its
                    // extras are the fragment extras with orderid set from poNumber, and this
                    // replaces any orderid already present.
                    fragment.tracker = combine(
                        BindingDelegate(SellerOrderHeader::class.java, SummaryViewBinder(), OrderHeaderRenderer(OpenOrderLambda(fragment)), EmptyContextMapperAlt()),
                        BindingDelegate(PoGroupItem::class.java, GroupItemViewFactory(), GroupItemRenderer(fragment, event.shippedGroupEditModeLiveData, event.barcodeScanLiveData, SubmitItemUpdateLambda(fragment), ItemSelectedLambda(fragment), ItemSelectionLambda(fragment), event.onItemMenuActionClick, LaunchElriTiaLambda(fragment), event.itemMenuList, FragmentResultHandler(fragment, 1), fragment.viewModel.carrierState, OpenLinkLambda(fragment), fragment.extras + mapOf("orderid" to fragment.poNumber.toString()), ShowCancellationReasonSheet(fragment)), EmptyContextMapper()))
                    // The item animator is cleared before the adapter is attached, so list updates
                    // are drawn without item animations.
                    fragment.binding.recyclerView.setItemAnimator(null)
                    fragment.binding.recyclerView.setAdapter(fragment.tracker)
                }
                else if (event is OrderDetailsEvent.CancelOrderActionEvent)
                {
                    // A null poLines becomes an empty list, so the cancel request always carries a
                    // list.
                    fragment.cancelOrderLauncher.launch(SellerOrderCancelRequest(event.poNumber, event.poLines ?: emptyList()))
                }
                else if (event is OrderDetailsEvent.RefundActionEvent)
                {
                    // routeLink runs in a coroutine tied to the fragment's lifecycle, so it is
                    // cancelled when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch { routeLink(fragment, event) }
                }
                else if (event == OrderDetailsEvent.RetryEvent)
                {
                    fragment.hideAlert()
                    NavHostFragment.findNavController(fragment).navigate(R.id.group_by_carrier_fragment, null, null, null)
                }
                else if (event == OrderDetailsEvent.DismissEvent)
                {
                    NavHostFragment.findNavController(fragment).navigate(R.id.combined_orders_list_fragment, null, null, null)
                }
                return Unit
            }
            else ->
            {
                // Only runtime classes are compared, so two filters of one class with different
                // settings count as equal. Unlike the other modes, this mode returns a Boolean.
                return (value as InputFilter).javaClass == (target as InputFilter).javaClass
            }
        }
    }
}
