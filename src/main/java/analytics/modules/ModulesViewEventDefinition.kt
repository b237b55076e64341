/*
 * Describes a tracked page: its hosting fragment, page and context names, page view id, referrer
 * and two attribute maps; only fragment and pageName lack defaults.
 */
package analytics.modules

import analytics.pageview.PageReferrer
import androidx.fragment.app.Fragment
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/** 페이지 정의 */
data class ModulesViewEventDefinition(
  val fragment: Fragment,
  val pageName: PageEnum,
  val contextName: ContextEnum? = null,
  val pageViewId: String? = null,
  val referrer: PageReferrer? = null,
  val attributes: Map<String, Any> = emptyMap(),
  val scopedEventAttributes: Map<String, Any>? = null,
) {
  /**
   * Labels pageName as name and contextName as ctx; the other fields keep their property names.
   */
  override fun toString(): String {
    return "ModulesViewEventDefinition(fragment=$fragment, name=$pageName, ctx=$contextName, pageViewId=$pageViewId, referrer=$referrer, attributes=$attributes, scopedEventAttributes=$scopedEventAttributes)"
  }
}
