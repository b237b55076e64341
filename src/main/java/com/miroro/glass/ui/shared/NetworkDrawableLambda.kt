/*
 * Picks one of five network error types at random and builds that type's drawable for the given
 * context.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

object NetworkDrawableLambda : Function1<Context, Drawable> {

    /**
     * invoke() reads the chosen type's drawableFactory, and the returned function is applied to
     * ctx.
     */
    override fun invoke(ctx: Context) =
        listOf(
            GlobalErrorStateView.ErrorType.NETWORK_BANDAID::drawableFactory,
            GlobalErrorStateView.ErrorType.NETWORK_DEVICE::drawableFactory,
            GlobalErrorStateView.ErrorType.NETWORK_ROUTER::drawableFactory,
            GlobalErrorStateView.ErrorType.NETWORK_SIGN::drawableFactory,
            GlobalErrorStateView.ErrorType.NETWORK_TOWER::drawableFactory
        ).shuffled()[0].invoke()(ctx)
}
