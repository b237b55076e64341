/*
 * Holds process-wide state for the LanvoTro instrumentation. initialize starts the SDK with crash
 * reporting disabled and registers the lazily built session-cookie listener. It also sends an
 * event when settings enable the feature on a low-RAM device. SessionCookieUpdater writes
 * sessionCookie and userString here whenever the SDK reports a cookie change.
 */
package app.raltelin

import android.app.Application
import app.module3.ApiRegistry
import app.flags.PlatformInfo
import app.aldavio.RalteLinSettingsKt.getRalteLinSettings
import com.lanvotro.instrument.LanvoTro
import cookies.SessionCookieListener
import app.secrets.api.OrgIdProvider
import logging.LogTagged
import logging.Logger2

object RalteLinTracker : LogTagged {

  val tag = Logger2("RalteLin")

  var sessionCookie: String? = null
  var userString: String? = null
  var initialized = false

  fun initialize(apiKey: String, organizationName: String?, application: Application) {
    // The flag is set before the SDK starts, so every later call returns at once, even if startup
    // threw.
    if (!initialized) {
      initialized = true
      val orgId = ApiRegistry.getPlatformApi(OrgIdProvider::class.java).lookup("QUANTUM_UID")
      val qmBuilder =
          LanvoTro.initialize(apiKey, orgId, application).disableCrashReporting().apply {
            // customConfigURL is applied only when an organization name was given.
            organizationName?.also { customConfigURL(organizationName) }
          }

      qmBuilder.start()

      LanvoTro.addSessionCookieOnChangeListener(cookieListener.value)
      val aldaVioSettings = getRalteLinSettings()
      if (aldaVioSettings.isRalteLinEnabled() &&
          ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
        LanvoTro.sendEvent(805, "1")
      }
    }
  }

  /**
   * Kotlin's default lazy is synchronized, so one listener instance is built on first access and
   * reused afterwards.
   */
  val cookieListener: Lazy<SessionCookieListener> = lazy(CookieListenerProvider)

  object CookieListenerProvider : Function0<SessionCookieListener> {
    override fun invoke(): SessionCookieListener = SessionCookieListener(SessionCookieUpdater)
  }

  override val TAG: String get() = tag.tag
}
