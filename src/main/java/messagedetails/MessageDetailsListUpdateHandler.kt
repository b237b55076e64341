/*
 * Type 0 reacts to a boolean flag on the message details screen. It sets the reply button and
 * actions container visibility, rewires the reply click, then refills the view model's list items
 * and publishes them as a Partial state. Any other type adds the enter-password analytics pairs to
 * a params builder.
 */
package messagedetails

import android.view.View
import app.listeners.DebouncedClickUtils as ClickUtils
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageMetaDataList
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import app.messages2.MessageListState
import glass.platform.android.components.container.BaseFragment
import kotlin.jvm.internal.Lambda
import analytics.pageview.EventParamsBuilder

class MessageDetailsListUpdateHandler(val fragment: BaseFragment, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val booleanValue = obj as Boolean
                val fragment = this.fragment as SellerMessageDetailsFragment
                val binding = fragment.binding
                // The reply button needs both the flag and canReply, while the container follows
                // canReply alone. So with canReply true and the flag false, the container shows
                // but the reply button does not.
                binding.replyButton.visibility = if (booleanValue && fragment.viewModel.buildMenuState().canReply) View.VISIBLE else View.GONE
                binding.actionsContainer.visibility = if (!fragment.viewModel.buildMenuState().canReply) View.GONE else View.VISIBLE
                val clickBinding = fragment.binding
                ClickUtils.setDebouncedClickListener(clickBinding.replyButton, ReplyClickListener(fragment, 0))
                val viewModel = fragment.viewModel
                val metadataItems = viewModel.detailItems
                // The status header is removed from detailItems itself, not from a copy, so it
                // stays out of that list on later calls too.
                viewModel.statusHeaderItem?.let { metadataItems.remove(it) }
                val displayItems = viewModel.listItems
                // listItems is cleared and refilled with one MessageMetaDataList wrapping a
                // snapshot of the metadata, followed by every message. With 3 messages it holds 4
                // entries.
                displayItems.clear()
                displayItems.add(MessageMetaDataList(metadataItems.toList()))
                displayItems.addAll(viewModel.messages.toList())
                // Set (on the main thread), not posted: a post would replace a loaded state not yet delivered.
                viewModel.uiState.value = MessageListState.Partial(displayItems.toList())
            }
            else -> (obj as EventParamsBuilder).addPairs(*EnterPasswordFragment.analyticsPairs(this.fragment as EnterPasswordFragment))
        }
    }
}
