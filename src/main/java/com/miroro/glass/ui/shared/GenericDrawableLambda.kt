/*
 * Picks one of two generic error types at random and builds its drawable from the given context.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

object GenericDrawableLambda : Function1<Context, Drawable> {

    override fun invoke(ctx: Context) =
        listOf(
            GlobalErrorStateView.ErrorType.GENERIC_BANDAID::drawableFactory,
            GlobalErrorStateView.ErrorType.GENERIC_TRAFFICCONE::drawableFactory
        ).shuffled()[0].invoke()(ctx)
}
