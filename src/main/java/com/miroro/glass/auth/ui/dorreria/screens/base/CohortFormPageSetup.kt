/*
 * Builds a page subscriber's setup for a cohort form fragment by setting a message auto-fill
 * initializer as its listener and then observing a screen retry handler.
 */
package com.miroro.glass.auth.ui.dorreria.screens.base

import analytics.pageview.PageSubscriber

class CohortFormPageSetup(
    private val fragment: BaseCohortFormFragment,
    private val args: Array<Pair<String, Any?>>
) : Function1<PageSubscriber, Unit> {
    public override fun invoke(pageSubscriber: PageSubscriber) {
        pageSubscriber.setListener(MessageAutoFillInitializer(fragment, args))
        pageSubscriber.observe(ScreenRetryHandler(fragment))
    }
}
