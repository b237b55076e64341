/*
 * Picks one of four not-found error types at random and builds that type's drawable from the given
 * context.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable

object NotFoundDrawableLambda : Function1<Context, Drawable> {

    /**
     * shuffled()[0] yields one random entry; its factory is then applied to ctx.
     */
    override fun invoke(ctx: Context) =
        listOf(
            GlobalErrorStateView.ErrorType.NOT_FOUND_SEARCH::drawableFactory,
            GlobalErrorStateView.ErrorType.NOT_FOUND_TV::drawableFactory,
            GlobalErrorStateView.ErrorType.NOT_FOUND_WALKING::drawableFactory,
            GlobalErrorStateView.ErrorType.NOT_FOUND_SEARCH_RESULTS::drawableFactory
        ).shuffled()[0].invoke()(ctx)
}
