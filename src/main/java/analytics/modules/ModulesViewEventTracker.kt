/*
 * Sends module view events when the view's lifecycle pauses. The page definition tagged on the
 * view picks a ViewModel scoped to its fragment, and that ViewModel's state for the page name
 * holds module and item view data. One ModuleViewEvent is sent per module and the state is then
 * cleared, unless the activity is changing configuration.
 */
package analytics.modules

import analytics.pageview.PageViews
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import app.module3.ApiRegistry

/** 모듈 노출 이벤트 전송 추적 */
class ModulesViewEventTracker(private val view: View) : DefaultLifecycleObserver {

  override fun onPause(owner: LifecycleOwner) {
    PageViewTags.findTracker(view)?.let { info ->
      val isScreen = PageViews.findPageInfo(view)?.isScreen == true
      // Screen pages send scopedEventAttributes, falling back to attributes when that is null;
      // non-screen pages send no page attributes.
      val scopedAttrs = if (isScreen) info.scopedEventAttributes ?: info.attributes else emptyMap()
      val hasHost = info.fragment
      val collector = ViewModelProvider(hasHost).get(ModuleViewViewModel::class.java)
      val configChanging = info.fragment.activity?.isChangingConfigurations ?: false
      val code = info.pageName
      val state = collector.getOrCreatePage(code)

      // Item maps drop null values before item extras are added, so an item with a null timestamp
      // yields three keys plus its extras, and extras win on equal keys.
      if (state.entries.isNotEmpty()) {
        // 설정 변경 상태에서는 전송 건너뜀
        if (!configChanging) {
          // 페이지 데이터 수집
          state.entries.forEach { (key, value) ->
            val products =
              value.itemStates.map { (itemKey, itemValue) ->
                mapOf(
                  "itemId" to itemKey.id,
                  "productDisplayOrder" to itemKey.displayOrder,
                  "isViewed" to itemValue.shown,
                  "itemViewedTimestamp" to itemValue.timestamp,
                ).filterValues { it != null } + itemValue.extras
              }
            // 데이터 전송
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
              .track(
                ModuleViewEvent(
                  info.contextName,
                  code,
                  info.referrer?.pageViewId,
                  key.type,
                  *buildList<Pair<String, Any?>> {
                      add("moduleDisplayOrder" to key.displayOrder)
                      add("isVisible" to value.shown)
                      add("moduleLoadedTimestamp" to value.firstTimestamp)
                      add("moduleViewedTimestamp" to value.lastTimestamp)
                      // The item list goes under the state's source key, or productArr when source
                      // is null, and is sent as null rather than empty when the module has no
                      // items.
                      add(
                        (if (value.source != null) value.source
                          else "productArr") to
                          if (products.isNotEmpty()) products else null
                      )
                    }
                    .toTypedArray(),
                  *scopedAttrs.toList().toTypedArray(),
                  *value.extras.toList().toTypedArray(),
                  *arrayOf(
                      "pv_id" to info.pageViewId,
                      "rpv_id" to info.referrer?.renderViewId,
                    )
                    .toList()
                    .toTypedArray(),
                )
              )
          }
          // Cleared only after every module is sent, so the next pause sends only the state
          // gathered since then.
          state.entries.clear()
        }
      }
    }
  }

  /**
   * Looks up the same fragment-scoped ViewModel and page state by page name as onPause, without
   * sending anything.
   */
  override fun onResume(owner: LifecycleOwner) {
    PageViewTags.findTracker(view)?.let { info ->
      val hasHost2 = info.fragment
      val collector = ViewModelProvider(hasHost2).get(ModuleViewViewModel::class.java)
      val code = info.pageName
      val found = collector.getOrCreatePage(code)
    }
  }
}
