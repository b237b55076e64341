/*
 * Supplies another shared no-argument action that does nothing when invoked.
 */
package com.miroro.glass.ui.shared

object EmptyClickAction : Function0<Unit> {

    override fun invoke() {

    }
}
