/*
 * Supplies a shared no-argument action whose invocation does nothing.
 */
package com.miroro.glass.ui.shared

object EmptyAction : Function0<Unit> {

    override fun invoke() {

    }
}
