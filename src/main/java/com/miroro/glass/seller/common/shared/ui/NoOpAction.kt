/*
 * A callable action whose invoke does nothing; NO_OP is a shared instance.
 */
package com.miroro.glass.seller.common.shared.ui

class NoOpAction : () -> Unit {
    companion object {
        val NO_OP = NoOpAction()
    }

    override fun invoke() {
        // No-Op
    }
}
