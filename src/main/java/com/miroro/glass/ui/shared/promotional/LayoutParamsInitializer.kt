/*
 * Sizes a constraint-layout child to a square taken from a dimension resource and gives it
 * matching top and bottom margins and matching left and right margins, all read from the context's
 * resources.
 */
package com.miroro.glass.ui.shared.promotional

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.PromoHelpers.dimenPx

object LayoutParamsInitializer : (ConstraintLayout.LayoutParams, Context) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams, context: Context) {
        params.width = context.dimenPx(R.dimen.user_core_form_inner_padding)
        params.height = context.dimenPx(R.dimen.user_core_form_inner_padding)
        params.topMargin = context.dimenPx(R.dimen.user_core_form_outer_padding)
        // Bottom and right copy the top and left values that were already set, so each pair stays
        // symmetric.
        params.bottomMargin = params.topMargin
        params.leftMargin = context.dimenPx(R.dimen.user_core_form_field_padding)
        params.rightMargin = params.leftMargin
    }
}
