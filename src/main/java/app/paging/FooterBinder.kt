/*
 * Binds a paging footer by clearing its error flag and wiring its retry callback to a RetryHandler
 * built from the binding scope and module. A retry then tracks the click and requests the page
 * again.
 */
package app.paging

import app.paging.holder.BindingScope
import app.paging.model.ContentLayoutModule
import app.text.BindingContext
import app.ui.paging.PagingFooterViewHolder

/** Initializes the view and state of the paging footer component. */
class FooterBinder :
  Function4<
    BindingScope<ContentLayoutModule, PagingFooterViewHolder>,
    PagingFooterViewHolder,
    ContentLayoutModule,
    BindingContext, Unit
  > {
  override fun invoke(
    holder: BindingScope<ContentLayoutModule, PagingFooterViewHolder>,
    pagingFooterViewHolder: PagingFooterViewHolder,
    module: ContentLayoutModule,
    bindingContext: BindingContext
  ) {
    // Initialize view state
    pagingFooterViewHolder.secondFooter.error = false

    // Handle retry clicks
    pagingFooterViewHolder.secondFooter.onRetryClick = RetryHandler(
      contentViewHolder = holder,
      model = module
    )
  }

  companion object {
    @JvmField
    val FACTORY = FooterBinder()
  }
}
