/*
 * Locates the page host for a fragment and carries referrers across activity handoffs and saved
 * instance state. removeSavedState stores the first host's TAG under "activityStartedBy" in the
 * activity's StartActivityViewModel. attachToActivity captures a referrer into pendingReferrer.
 * attachWhenReady later gives that referrer only to the host whose TAG matches, then clears the
 * marker. saveState and restoreState round-trip pageState through a Bundle.
 */
package analytics.pageview

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import logging.LogTagged

class ReferrerTrackerImpl : PageHostService {

    /**
     * Set by attachToActivity and consumed or dropped by attachWhenReady, so the two calls depend
     * on each other's order.
     */
    private var pendingReferrer: PageReferrer? = null

    /**
     * The search checks the fragment itself, then each ancestor up the parent chain, then the
     * activity. It returns null when none of them implements PageLifecycle.
     */
    override fun findPageHost(fragment: Fragment): PageLifecycle? {
        if (fragment is PageLifecycle) {
            return fragment
        }

        fragment.parentFragment?.let {
            val host = findPageHost(it)
            if (host != null) {
                return host
            }
        }

        return fragment.activity as? PageLifecycle
    }

    override fun getPageKey(fragment: Fragment): String? {
        if (!fragment.isAdded) {
            return null
        }

        val host = PageTrackingHelper.findTrackingHost(fragment)
            ?: return null

        // This returns the referrer's pageViewId, not the current page's.
        return PageTrackingHelper.getPageViewModel(host).pageState.value?.pageViewId
    }

    override fun getSavedState(fragment: Any): Bundle? {
        // The current page, converted to a referrer, takes precedence over the stored referrer.
        return findReferrer(fragment)?.let {
            ReferrerBundles.toBundle(it)
        }
    }

    override fun <T> attachToActivity(activity: T) where T: Activity, T: PageLifecycle {
        pendingReferrer = findReferrer(activity)
    }

    override fun attachWhenReady(activity: PageLifecycle, runNoTracking: (() -> Unit)?) {
        // There are three outcomes. With no pending referrer, only the callback runs. With a
        // referrer but no tagged host on a ComponentActivity, the callback runs and the referrer
        // is dropped. Otherwise the referrer is matched by TAG.
        if (pendingReferrer != null) {
            // A fragment host resolves to its activity, because StartActivityViewModel is scoped
            // to the activity.
            val host = when (activity) {
                is Fragment -> activity.activity
                is Activity -> activity
                else -> null
            }

            if (activity is LogTagged && host is ComponentActivity) {
                val model = ViewModelProvider(host).get(StartActivityViewModel::class.java)
                val savedState = model.savedState
                // Only the host that started the activity gets the pending referrer
                val startedBy = savedState.get<String>("activityStartedBy")
                // For example, a marker "A" with activity.TAG "A" assigns the referrer, while TAG
                // "B" leaves pageState untouched.
                val needsSetup = startedBy == activity.TAG
                if (needsSetup) {
                    // Clearing the marker first keeps later hosts in the same activity from also
                    // receiving the referrer.
                    savedState.set<String>("activityStartedBy", null)
                    PageTrackingHelper.getPageViewModel(activity).pageState.value = pendingReferrer
                }

                // When a callback is given, the marker and the pending referrer are cleared even
                // if no host matched.
                if (runNoTracking != null) {
                    runNoTracking()
                    savedState.set<String>("activityStartedBy", null)
                    pendingReferrer = null
                }
            } else if (runNoTracking != null) {
                runNoTracking()
                pendingReferrer = null
            }
        } else if (runNoTracking != null) {
            runNoTracking()
        }
    }

    override fun removeSavedState(fragment: Any) {
        // A fragment maps to (its activity, its page host). An activity maps to itself twice, the
        // second only if it is a PageLifecycle.
        val host = when (fragment) {
            is Fragment -> fragment.activity to PageTrackingHelper.findTrackingHost(fragment)
            is Activity -> fragment to (fragment as? PageLifecycle)
            else -> null to null
        }

        val startModelHost = host.first
        val pageHost = host.second

        if (pageHost is LogTagged && startModelHost is ComponentActivity) {
            val model = ViewModelProvider(startModelHost).get(StartActivityViewModel::class.java)
            // Remembers the first host that started the activity
            val startedBy = model.savedState.get<String>("activityStartedBy")
            // The marker is written only when unset, so the first host wins until attachWhenReady
            // clears it.
            if (startedBy == null) {
                model.savedState["activityStartedBy"] = pageHost.TAG
            }
        }
    }

    override fun restoreState(host: PageLifecycle, fragmentState: Bundle?) {
        if (fragmentState == null) {
            return
        }

        val state = fragmentState.getBundle("_referrer")
        // A page referrer takes priority. The link referrer is used only when the page referrer is
        // missing or its page name does not parse.
        val restoreState = if (state != null) {
            val newReferrer = state.getBundle("pageReferrer")
                ?.let { parsePageReferrer(it) }

            newReferrer ?: state.getBundle("linkReferrer")
                ?.getString("referrer")
                ?.let { LinkReferrerData(it) }
        } else null

        // When nothing parses, the existing pageState is kept.
        if (restoreState != null) {
            PageTrackingHelper.getPageViewModel(host).pageState.value = restoreState
        }
    }

    override fun saveState(host: PageLifecycle, outState: Bundle) {
        val pageReferrer = PageTrackingHelper.getPageViewModel(host).pageState.value
        if (pageReferrer != null) {
            // The referrer's keys are merged into outState; nothing is written when there is no
            // referrer.
            outState.putAll(ReferrerBundles.toBundle(pageReferrer))
        }
    }

    override fun getPageData(fragment: Fragment): AnalyticsCurrentPage? {
        if (!fragment.isAdded) {
            return null
        }

        val host = PageTrackingHelper.findTrackingHost(fragment)
            ?: return null

        return PageTrackingHelper.getPageEventData(host)
    }

    private fun parsePageReferrer(bundle: Bundle): PageReferrerData? {
        // The context matches case-insensitively, with walmartApp as the fallback. The page name
        // must match exactly, and an unknown page drops the whole referrer.
        val context = bundle.getString("ctx")
            ?.let { value -> ContextEnum.values().find { it.name.equals(value, ignoreCase = true) } }
            ?: ContextEnum.walmartApp
        val prevPage = bundle.getString("referrerPage")?.let { value -> PageEnum.values().find { it.name == value } }
        val pageViewId = bundle.getString("referrerPageViewId")
        val renderViewId = bundle.getString("renderViewId")

        return if (prevPage != null) {
            PageReferrerData(context, prevPage , pageViewId, renderViewId)
        } else null
    }

    companion object {
        /**
         * A fragment must be added and have a host. An activity must implement PageLifecycle. Any
         * other value yields null.
         */
        private fun findReferrer(value: Any): PageReferrer? {
            return if (value is Fragment) {
                if (!value.isAdded) {
                    return null
                }

                val host = PageTrackingHelper.findTrackingHost(value)
                    ?: return null

                PageTrackingHelper.getPageViewModel(host).pageData.value?.let {
                    ReferrerBundles.toReferrer(it)
                } ?: PageTrackingHelper.getPageViewModel(host).pageState.value
            } else if (value is Activity && value is PageLifecycle) {
                PageTrackingHelper.getPageViewModel(value).pageData.value?.let {
                    ReferrerBundles.toReferrer(it)
                } ?: PageTrackingHelper.getPageViewModel(value).pageState.value
            } else null
        }
    }
}
