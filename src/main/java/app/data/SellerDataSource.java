/*
 * Contract for seller notification data. It clears a cache, builds use case objects for status
 * updates, subscriptions, event types, notification lists and device registration, and exposes an
 * integer flow, a NotificationRepository, an enabled flag and a way to save string settings. Most
 * factory methods take a LinkedHashMap of strings plus a request object or plain values.
 */
package app.data;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.notifications3.NotificationRepository;
import seller.notifications.usecase.CreateSubscriptionUseCase;
import seller.notifications.usecase.GetNotificationsUseCase;
import seller.notifications.usecase.RegisterDeviceUseCase;
import seller.notifications.usecase.SellerGetEventTypeUseCase;
import seller.notifications.usecase.SellerUpdateNotificationStatusUseCase;
import seller.notifications.usecase.UnregisterDeviceUseCase;
import seller.notifications.usecase.UpdateSubscriptionUseCase;
import seller.subscriptions.SellerCreateSubscriptionRequest;
import seller.subscriptions.SellerUpdateNotificationStatusRequest;
import seller.subscriptions.SellerUpdateSubscriptionRequest;

public interface SellerDataSource {
    void clearCache();

    SellerUpdateNotificationStatusUseCase createDetail(LinkedHashMap<String, String> linkedHashMap, SellerUpdateNotificationStatusRequest sellerUpdateNotificationStatusRequest);

    /**
     * Returns the subscription update use case; createSummary below returns the creation use case.
     */
    UpdateSubscriptionUseCase createDashboard(LinkedHashMap<String, String> linkedHashMap, SellerUpdateSubscriptionRequest sellerUpdateSubscriptionRequest);

    CreateSubscriptionUseCase createSummary(LinkedHashMap<String, String> linkedHashMap, SellerCreateSubscriptionRequest sellerCreateSubscriptionRequest);

    SellerGetEventTypeUseCase createRequest(LinkedHashMap<String, String> eventType);

    GetNotificationsUseCase createPage(LinkedHashMap<String, String> linkedHashMap, String str, int i, int i2);

    /**
     * Register and unregister take the same arguments: a string map, a string and a production
     * flag.
     */
    RegisterDeviceUseCase createItems(Map<String, String> onSuccess, String str, boolean isProduction);

    UnregisterDeviceUseCase createCatalog(Map<String, String> onSuccess, String str, boolean isProduction);

    /**
     * Mutable, so callers can both observe and set the integer value.
     */
    MutableStateFlow<Integer> getFlow();

    NotificationRepository getConfig();

    boolean isEnabled();

    void saveSettings(Map<String, String> arguments);
}
