/*
 * Handles a footer retry click by tracking it as a page view event, then requesting the page again
 * with the module's own load event and metadata.
 */
package app.paging

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.paging.holder.BindingScope
import app.paging.holder.PagingRequest
import app.paging.model.ContentLayoutModule
import app.text.toCamelCase
import app.ui.paging.PagingFooterViewHolder

/**
 * Handles retry clicks on the paging footer.
 */
class RetryHandler(
  private val contentViewHolder: BindingScope<ContentLayoutModule, PagingFooterViewHolder>,
  private val model: ContentLayoutModule
) : Function1<String, Unit> {
  override fun invoke(eventName: String) {
    // Track the retry click
    ApiRegistry
      .getPlatformApi(PageTracker::class.java)
      .trackViewEvent(
        contentViewHolder.pageContext,
        eventName.toCamelCase(),
        PagingRequest(contentViewHolder, null, null, ConfigBlock(model, 0))
      )

    // Attempt paging with the same parameters.
    contentViewHolder.pagingHandler.requestPage(model.loadEvent, model.metadata)
  }
}
