/*
 * Declares the notification and subscription GraphQL operations as Kotlin suspend functions: each
 * takes a trailing Continuation and returns Object, which is either the ApolloResponse wrapping
 * the generated operation's Data or the coroutine suspension marker. Kotlin callers see ordinary
 * suspend functions returning ApolloResponse. The create, update and status operations take lists
 * of request items, so several entries travel in one call.
 */
package app.notifications3;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Create_subscription;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotificationCount;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotifications;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetSubscription;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Register_device;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Unregister_device;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.UpdateNotificationStatus;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_subscription;

import java.util.List;

import kotlin.coroutines.Continuation;

import seller.subscriptions.SellerCreateSubscriptionRequestItem;
import seller.subscriptions.SellerUpdateNotificationStatusRequestItem;
import seller.subscriptions.SellerUpdateSubscriptionRequestItem;

public interface NotificationsGraphqlService {
    Object createSubscription(List<SellerCreateSubscriptionRequestItem> list, Continuation<? super ApolloResponse<Create_subscription.Data>> continuation);

    Object getNotificationCount(String str, Continuation<? super ApolloResponse<GetNotificationCount.Data>> continuation);

    /**
     * Two strings and two ints come before the continuation; same-typed arguments swapped by a
     * caller still compile, so their order must match the implementation.
     */
    Object getNotifications(String str, String str2, int i, int i2, Continuation<? super ApolloResponse<GetNotifications.Data>> continuation);

    Object getSubscription(Continuation<? super ApolloResponse<GetSubscription.Data>> continuation);

    /**
     * registerDevice and unregisterDevice share one parameter shape, three strings then a boolean,
     * so mixing up the strings is not caught by the compiler.
     */
    Object registerDevice(String str, String str2, String str3, boolean z, Continuation<? super ApolloResponse<Register_device.Data>> continuation);

    Object unregisterDevice(String str, String str2, String str3, boolean z, Continuation<? super ApolloResponse<Unregister_device.Data>> continuation);

    Object updateNotificationStatus(List<SellerUpdateNotificationStatusRequestItem> list, Continuation<? super ApolloResponse<UpdateNotificationStatus.Data>> continuation);

    Object updateSubscription(List<SellerUpdateSubscriptionRequestItem> list, Continuation<? super ApolloResponse<Update_subscription.Data>> continuation);
}
