/*
 * Builds a new constraint-layout Barrier on each call and ignores the listener it is handed.
 */
package com.miroro.glass.ui.shared.promotional

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Barrier

object BarrierFactory : (Context, PromotionalView.PromotionalListener) -> View {
    override fun invoke(context: Context, listener: PromotionalView.PromotionalListener) =
        Barrier(context)
}
