package createmessage

import cache.ApiCachePolicy
import app.cache3.CachePolicy
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageListTemplateResponse
import seller.inbox.config.SellerInboxConfigProvider
import app.messagecenter.state.MessageCenterState
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import java.util.concurrent.TimeUnit

internal class LoadMessageTemplates(private val viewModel: CreateMessageBaseViewModel) {

    suspend fun load() {
        with(viewModel) {
            val messageRepo = ApiRegistry.requireApi(SellerMessageRepository::class.java)
            // The config gives the TTL in seconds while the cache policy takes milliseconds, so
            // 300 s becomes 300000 ms.
            val timeToLiveMs = TimeUnit.SECONDS.toMillis(SellerInboxConfigProvider.sellerInboxConfig.templateCacheTtlSeconds)
            // Cache-first returns a stored template list while it is younger than the TTL, under a
            // cache name shared with other users of this constant.
            val apiCachePolicy = ApiCachePolicy(timeToLiveMs, CachePolicy.CacheFirst, MESSAGE_TEMPLATES_CACHE_NAME)
            messageRepo.sendWithAttachments(
                sellerMessageDataMapper, apiCachePolicy
            ).execute().apply {
                // Success and failure are checked separately and each clears the loading flag
                // before updating state.
                if (isSuccess()) {
                    val templateResponse = value as SellerMessageListTemplateResponse
                    onLoading(false)
                    // The templates replace the picker list but keep the selected index, which may
                    // then point past a shorter list.
                    selectedPicker = selectedPicker.copy(
                        second = templateResponse.templates
                    )
                    dialogLiveData.postValue(MessageCenterState.Loaded(templateResponse.templates, placeholderReplacer))
                }
                if (isFailure()) {
                    onLoading(false)
                    handleError(error)
                }
            }
        }
    }
}
