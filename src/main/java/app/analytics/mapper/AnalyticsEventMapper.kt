/*
 * Rewrites an analytics event in place before it is passed on: a page name moves into a nested
 * pg/nm map, and the act value picks which field is set or renamed.
 */
package app.analytics.mapper

import app.analytics.events.AnalyticsEvent
import app.analytics2.SyncClient

class AnalyticsEventMapper : SyncClient {

  /**
   * A null or empty name yields an empty map, so no pg entry is added.
   */
  private fun pageAttributes(pageName: String?): Map<String, Any> =
    if (!pageName.isNullOrEmpty()) mapOf("pg" to mapOf("nm" to pageName)) else emptyMap()

  override suspend fun start(event: AnalyticsEvent): AnalyticsEvent {
    fun putPageName(pageName: String?) {
      event.attributes.putAll(event.sanitizeMap(pageAttributes(pageName)))
    }

    // map pageName to pg.nm
    val pageName = event.attributes["pageName"]
    // A non-string pageName makes this cast throw before the key is removed.
    putPageName(pageName as String?)
    event.attributes.remove("pageName")

    // get the act
    val act = event.attributes["act"]
    if (act == "onClick") {
      event.putString("act", "onClick")

      // set name from buttonName
      event.putString("name", event.attributes["buttonName"] as String?)
    }
    else if (act == "overlayView") {
      // set name from overlayName
      event.putString("name", event.attributes["overlayName"] as String?)
    }
    else if (act == "pageView") {
      // map name to pg.nm
      val name = event.attributes["name"]
      // A page view's name replaces any pg entry set from pageName above.
      putPageName(name as String?)
      event.attributes.remove("name")
    }
    else if (act == "performance") {
      // rename action name
      event.putString("act", "performanceMetric")
    }
    return event
  }

  override suspend fun sync() = Unit
}
