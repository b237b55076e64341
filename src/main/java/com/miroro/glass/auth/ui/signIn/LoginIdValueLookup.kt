/*
 * Returns AuthFlowConfigFactory's patterns for the LOGIN_ID flow type, which is the same call
 * LoginIdStringLookup makes.
 */
package com.miroro.glass.auth.ui.signIn

import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType

object LoginIdValueLookup : Function0<Any?> {
    override fun invoke(): Any? {
        return AuthFlowConfigFactory.patternsFor(AuthFlowType.LOGIN_ID)
    }
}
