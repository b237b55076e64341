/*
 * Delegates both operations to the message repository, looked up from ApiRegistry at each call; a
 * refresh sends a tag map that marks the page as background.
 */
package app.messages;

import app.module3.ApiRegistry;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlow;

public final class UnreadCountSourceImpl implements UnreadCountSource {
    @Override
    public final StateFlow<Integer> observeCount() {
        return ApiRegistry.getFeatureApi(SellerMessageRepository.class).observeUnreadCount();
    }

    @Override
    public final void refreshCount() {
        ApiRegistry.getFeatureApi(SellerMessageRepository.class).tagMessages(MapsKt.mapOf(TuplesKt.to("sellerPageName", "background")));
    }
}
