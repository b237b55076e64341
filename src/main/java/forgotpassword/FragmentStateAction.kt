/*
 * One action type serves two fragments, chosen by kind. Kind 0 adds flowType, flowSubType and
 * verificationMethod to a new-password analytics event. Any other kind switches the seller
 * order-details screen between its content view and its fallback view based on a UI state value.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import android.view.View
import app.auth.util.AnalyticsTracker
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.android.components.container.BaseFragment

class FragmentStateAction(val fragment: BaseFragment, val kind: Int) :
  Function1<Any, Unit> {
  @Override
  override fun invoke(value: Any): Unit {
    var t = fragment
    when (kind) {
      0 -> {
        var t2 = t as ForgotEnterNewPasswordFragment
        var m = (value as EventParamsBuilder?)!!
        AnalyticsTracker.toPasswordRuleStatus(
          t2.viewModel.channelsLiveData.value)
        m.addPair(AuthBaseFragment.flowType, "flowType")
        // A missing flowSubType or verificationMethod is sent as an empty string rather than
        // skipped.
        m.addPair(t2.args.flowSubType ?: "", "flowSubType")
        m.addPair(t2.args.verificationMethod ?: "", "verificationMethod")
      }
      else -> {
        var t3 = t as SellerOrderDetailsFragment
        // The base view model posts UiState: Dismissed while loading, Idle after.
        var dismissed = value === app.state5.UiState.Dismissed.INSTANCE
        t3.binding.contentView.visibility = if (dismissed) View.VISIBLE else View.GONE
        t3.binding.fallbackView.visibility = if (dismissed) View.GONE else View.VISIBLE
        if (!dismissed) {
          SellerProgressDialog.dismissExisting(t3)
        }
      }
    }
  }
}
