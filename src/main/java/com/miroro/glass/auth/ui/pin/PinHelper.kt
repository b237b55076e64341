package com.miroro.glass.auth.ui.pin

import app.di.service.ServiceLocatorKt.provide

/**
 * What the PIN screens share about the device and the app's PIN settings.
 */
object PinHelper {

    /**
     * Whether PIN verification can offer biometric unlock: the feature is switched on and
     * biometrics are supported. The verify flow picks its biometric graph from this.
     */
    val isBiometricAvailable: Boolean
        get() = provide().isBiometricEnabled() && provide().isBiometricsSupported()
}
