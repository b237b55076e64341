package clicklistener

import android.view.View
import glass.platform.tempo.components.widget.paging.view.PagingFooterView

/**
 * The retry button listener of a paging footer: hands the button's label, as the event name, to
 * the footer's [PagingFooterView.onRetryClick].
 */
class FooterClickListener(private val footer: PagingFooterView) : View.OnClickListener {
    override fun onClick(v: View) {
        footer.onRetryClick(footer.binding.button.text.toString())
    }
}
