package app.draneto

import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment
import com.miroro.glass.seller.common.search.cache.DraneToCacheFragment
import glass.platform.android.components.container.BaseFragment

class FragmentSwitchCallback(
    private val fragment: BaseFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    // Mode 0 expects a DraneToCacheFragment; any other mode expects an
    // EnterOtpPasswordFragment, and a mismatched fragment throws ClassCastException.
    when (mode) {
      0 -> (fragment as DraneToCacheFragment).searchViewModel.loadCachedSearch()
      else -> {
        (fragment as EnterOtpPasswordFragment)
            .trackPage(PageEnum.otpPassword, ContextNames.accountContext, null)
      }
    }
  }
}
