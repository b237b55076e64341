/*
 * Pairs top-filter info with a callback taking the clicked filter's string.
 */
package seller.onboarding

import com.miroro.glass.seller.common.filter.TopFilterInfo

data class TopFilterScopesEvent(
    val topFilterInfo: TopFilterInfo,
    val onTopFilterClick: (String) -> Unit
)
