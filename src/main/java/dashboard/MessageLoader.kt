/*
 * Posts the loading state, then opens the cached page whose type is the message CTA label. The
 * date label is the variant feedback title when the "today in graph" flag is on and the plain one
 * otherwise; clearCache is passed through.
 */
package dashboard

import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.ui.dashboard.HomePageState
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags

internal fun DashboardViewModel.loadMessage(clearCache: Boolean) {
    _navigationEvents.postValue(HomePageState.Loading)
    openCachedPage(
        StringsHelper.getString(R.string.lbl_message_update_component_trailing_CTA),
        if (getHomeDashboardFlags().isTodayInGraphEnabled()) {
            StringsHelper.getString(R.string.edd_feedback_title_variant)
        } else {
            StringsHelper.getString(R.string.edd_feedback_title)
        },
        clearCache = clearCache
    )
}
