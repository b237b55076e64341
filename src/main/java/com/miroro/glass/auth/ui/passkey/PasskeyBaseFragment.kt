/*
 * Shared base for the passkey screens. It holds a flow type string that subclasses add to their
 * analytics. Its companion helpers read the registered PhoneCollectorState to build the common
 * analytics pairs: phone status, session trust and passkey number.
 */
package com.miroro.glass.auth.ui.passkey

import app.auth.nav.PhoneCollectorState
import com.miroro.glass.auth.ui.AuthBaseFragmentV2

abstract class PasskeyBaseFragment : AuthBaseFragmentV2(
  "PasskeyBaseFragment",
) {

  /**
   * Starts empty. newInstance overwrites it with the list fragment's value.
   */
  var flowType = ""

  companion object {
    @JvmStatic
    fun isSessionTrusted(): Boolean {
      val phoneCollectorData = app.module3.ApiRegistry.requireApi(PhoneCollectorState::class.java).observeCodeState()
      return phoneCollectorData.value.isPhoneSessionTrusted
    }

    @JvmStatic
    fun buildAnalyticsParams(passkeyNum: String): ArrayList<Pair<String, String>> {
      val phoneCollectorData = app.module3.ApiRegistry.requireApi(PhoneCollectorState::class.java).observeCodeState()
      // A blank last-four value gives "unknown"; any non-blank value gives "known".
      val phoneStatus = phoneCollectorData.value.let{ if (it.phoneLastFour.isBlank()) "unknown" else "known" }
      val sessionTrust = if (isSessionTrusted()) "trusted" else "untrusted"
      // A new mutable list is built on each call, so callers may append to it, as
      // handleRemoveConfirmed does.
      return arrayListOf(
        "phoneStatus" to phoneStatus,
        "sessionTrust" to sessionTrust,
        "passkeyNum" to passkeyNum,
      )
    }
  }
}
