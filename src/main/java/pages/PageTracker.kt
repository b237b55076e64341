package pages

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ids of the pages on screen, which PageAllowRuleProvider and PageDenyRuleProvider feed to
 * the in-app messaging rules. InAppMessagingModule registers it.
 */
class PageTracker {
    @JvmField
    val pageIds = MutableStateFlow<List<Int>>(emptyList())
}
