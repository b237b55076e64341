package features

import seller.inbox.config.SellerInboxConfig
import seller.inbox.config.SellerInboxConfigProvider

/** The seller's message feature switches, as the message actions read them from the registered inbox config. */
class SellerFeatures private constructor(private val config: SellerInboxConfig) {
    fun isConversationViewEnabled(): Boolean = config.isMessageDetailsEnabled()

    fun isTaggingEnabled(): Boolean = config.isMarkAsSpamEnabled()

    fun isReplyEnabled(): Boolean = config.isReplyEnabled()

    fun isFlaggingEnabled(): Boolean = config.isFlagMessageEnabled()

    companion object {
        fun current(): SellerFeatures = SellerFeatures(SellerInboxConfigProvider.getSellerInboxConfig())
    }
}
