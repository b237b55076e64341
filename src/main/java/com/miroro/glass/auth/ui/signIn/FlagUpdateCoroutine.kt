/*
 * Sets the IdentityStateCollector's state to true through the platform API registry, called from a
 * coroutine.
 */
package com.miroro.glass.auth.ui.signIn

import identity.IdentityStateCollector
import app.module3.ApiRegistry

class FlagUpdateCoroutine {
    suspend fun invokeSuspend() {
        ApiRegistry.getPlatformApi(IdentityStateCollector::class.java).updateState(true)
    }
}
