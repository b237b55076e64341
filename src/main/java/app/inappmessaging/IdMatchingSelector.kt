/*
 * Picks one in-app message. Each message is converted to an InAppPriorityMessage, the registered
 * MessageSelector chooses one (a PriorityMessageSelector is used when none is registered), and the
 * choice is mapped back to the original message by id.
 */
package app.inappmessaging

import app.message.InAppPriorityMessage
import app.message.MessageSelector
import app.module3.ApiRegistry
import app.rules2.ItemSelector

class IdMatchingSelector : ItemSelector<InAppMessage> {

    override fun select(messages: Set<InAppMessage>): InAppMessage? {
        val messageSelector = ApiRegistry.findApi(MessageSelector::class.java) ?: PriorityMessageSelector()

        val selectedMessage = messageSelector.select(
            messages = messages.map { message ->
                InAppPriorityMessage(
                    id = message.id,
                    tag = message.tag,
                    enqueuedTimestamp = message.enqueuedTimestamp,
                    bucket = message.category
                )
            }.toSet()
        )
        // If several messages share the chosen id, the first in the set's iteration order is
        // returned.
        return messages.firstOrNull { it.id == selectedMessage?.id }
    }
}
