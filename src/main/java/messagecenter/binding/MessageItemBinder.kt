/*
 * Fills one inbox row from a Message. The sender name and the message text pass through
 * StringUtils.safeString before display, and the creation time is set as is. The status string
 * decides whether two indicators show.
 */
package messagecenter.binding

import app.binding.MessageItemBinding
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import app.seller.util.StringUtils
import ui.binding2.BindingViewHolder

object MessageItemBinder : (BindingViewHolder<*, *>, MessageItemBinding, Message) -> Unit {
    override fun invoke(viewHolder: BindingViewHolder<*, *>, binding: MessageItemBinding, message: Message) {
        val shortName = message.fromName
        val textOrEmpty = StringUtils.safeString(shortName)
        binding.fromName.setText(textOrEmpty)
        binding.createdAt.setText(message.createdAt)
        val text = message.message
        val textMessage = text?.textMessage
        val textOrEmpty2 = StringUtils.safeString(textMessage)
        binding.messageText.setText(textOrEmpty2)

        val status = message.status
        // 0 and 8 are View.VISIBLE and View.GONE, so the status icon shows only when the status is
        // exactly FAILED.
        val itemStatus = if (status == "FAILED") 0 else 8
        binding.statusIcon.setVisibility(itemStatus)
        // The badge shows only for the status UNREAD, so a null status hides both the icon and the
        // badge.
        val itemStatus2 = if (status != "UNREAD") 8 else 0
        binding.unreadBadge.setVisibility(itemStatus2)
    }
}
