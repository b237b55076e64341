/*
 * Loads message templates for a CreateMessageBaseViewModel and is run as a launched coroutine
 * block. It fetches through SellerMessageRepository with a cache-first policy, then writes the
 * result back into the view model. On success, the templates go into selectedPicker and a Loaded
 * dialog state. On failure, the error goes to handleError. Loading is cleared in both cases.
 */
package createmessage

import app.cache3.CacheRequestType
import app.cache3.CachePolicy
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageListTemplateResponse
import seller.inbox.config.SellerInboxConfigProvider
import app.messagecenter.state.MessageCenterState
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance be passed directly as a launch block.
 */
internal class LoadMessageTemplates(private val viewModel: CreateMessageBaseViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs as a launched coroutine block; the scope itself is not used. */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        with(viewModel) {
            val messageRepo = ApiRegistry.requireApi(SellerMessageRepository::class.java)
            // templateCacheTimeout is read as seconds, for example 300 becomes 300000 ms.
            val timeToLiveMs = TimeUnit.SECONDS.toMillis(SellerInboxConfigProvider.getSellerInboxConfig().templateCacheTimeout)
            // CacheFirst reads the named cache before the network, within the time to live.
            val apiCachePolicy = CachePolicy(timeToLiveMs, CacheRequestType.CacheFirst, MESSAGE_TEMPLATES_CACHE_NAME)
            messageRepo.sendAttachment(
                entries, apiCachePolicy
            ).execute().apply {
                if (isSuccess()) {
                    val templateResponse = data as SellerMessageListTemplateResponse
                    onLoading(false)
                    // The templates are stored before the dialog state is posted, so a picker
                    // opened from it can already read them.
                    selectedPicker = selectedPicker.copy(
                        second = templateResponse.templates
                    )
                    dialogLiveData.postValue(MessageCenterState.Loaded(templateResponse.templates, placeholderReplacer))
                }
                if (isFailure()) {
                    onLoading(false)
                    handleError(error as ApiError)
                }
            }
        }
    }
}
