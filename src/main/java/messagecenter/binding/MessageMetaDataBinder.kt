/*
 * Binds a metadata list into a RecyclerView. Each bind builds a fresh combined adapter from the
 * heading, key-value and key-status delegates, attaches it to the list, and then submits the
 * data's details list.
 */
package messagecenter.binding

import app.ui.lists.ListCombinerKt
import app.binding.RecyclerViewBinding
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageMetaDataList
import app.ui.click2.headingDelegate
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import ui.binding2.BindingViewHolder

object MessageMetaDataBinder : (BindingViewHolder<*, *>, RecyclerViewBinding, MessageMetaDataList) -> Unit {
    override fun invoke(viewHolder: BindingViewHolder<*, *>, binding: RecyclerViewBinding, data: MessageMetaDataList) {
        val adapter = ListCombinerKt.combine(
            headingDelegate(),
            keyValueDelegate(),
            keyStatusDelegate()
        )
        binding.recyclerView.adapter = adapter
        val items = data.detailsList
        // A null detailsList leaves the new adapter attached but with no list submitted.
        if (items != null) {
            adapter.submitList(items)
        }
    }
}
