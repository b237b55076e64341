package sdk.pendo.io

import android.content.Context

/**
 * Stand-in for the Pendo SDK's internal state, as far as its device-info collectors read it: the
 * application context the SDK was set up with, and whether the device's MAC address is masked in
 * what it reports (masked unless set up otherwise).
 */
object PendoInternal {
    @Volatile
    private var applicationContext: Context? = null

    @Volatile
    private var maskMacAddress = true

    fun setUp(context: Context, maskMacAddress: Boolean = true) {
        applicationContext = context.applicationContext
        this.maskMacAddress = maskMacAddress
    }

    fun getApplicationContext(): Context =
        checkNotNull(applicationContext) { "Pendo is not set up" }

    fun shouldMaskMacAddress(): Boolean = maskMacAddress
}
