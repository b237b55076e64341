/*
 * Inflates the footer layout without attaching it to the parent and wraps the resulting
 * PagingFooterView in a holder.
 */
package app.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.paging.PagingFooterViewHolder
import glass.platform.tempo.components.widget.paging.view.PagingFooterView

/**
 * Creates a paging footer view and holder for rendering.
 */
class FooterHolderFactory : Function2<LayoutInflater, ViewGroup?, PagingFooterViewHolder> {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): PagingFooterViewHolder {
    // A null inflation result throws NullPointerException, and a root that is not a
    // PagingFooterView fails the cast with ClassCastException.
    val pagingFooterView =
      (inflater.inflate(R.layout.view_content_layout_second_footer, parent, false)
        ?: throw NullPointerException("rootView"))
        as PagingFooterView

    return PagingFooterViewHolder(
      pagingFooterView,
      pagingFooterView,
    )
  }

  companion object {
    val FACTORY = FooterHolderFactory()
  }
}
