// Stand-in for the bot-defence SDK's entry point (the vendor SDK can't be had). It runs no detection
// and shows no challenge: start keeps the app id, delegate and policy, as for a device with no
// findings, and tells the delegate which request headers are current (none, before any check).
package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.main.PXPolicy

object EvreRen {
    private var appId: String? = null
    private var delegate: EvreRenDelegate? = null
    private var policy: PXPolicy? = null
    private val headers = HashMap<String, String>()

    fun start(application: Application, appId: String, delegate: EvreRenDelegate?, policy: PXPolicy) {
        synchronized(this) {
            this.appId = appId
            this.delegate = delegate
            this.policy = policy
        }
        delegate?.evrerenHeadersWereUpdated(HashMap(headers), appId)
    }

    fun sdkVersion(): String = "stand-in"
}
