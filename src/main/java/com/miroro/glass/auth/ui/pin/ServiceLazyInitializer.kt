package com.miroro.glass.auth.ui.pin

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.seller.state.FlagProvider as Router

/**
 * Supplies the router from the auth component.
 */
internal object ServiceLazyInitializer : () -> Router {
    /**
     * Looks the component up on every call; the lazy property in BasePinFragment caches the
     * result.
     */
    override fun invoke(): Router {
        return ApiRegistry.getComponent(AuthComponent::class.java).router
    }
}
