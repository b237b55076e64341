package app.diagnostic

import app.module3.ApiRegistry
import datastore.CallService

class DiagnosticInitAction {

    /**
     * Returns whatever the call service yields for the default order status.
     */
    suspend operator fun invoke(): Any? {
        val callService = ApiRegistry.getPlatformApi(CallService::class.java)
        return callService.execute(OrderStatus.DEFAULT)
    }

}
