/*
 * Contract for seller dashboard data: binding a fragment, Kotlin suspend fetches of notification
 * results by id, observable counts, two navigation entries and a refresh trigger.
 */
package app.data;

import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment;

import app.seller.espro.SellerESPRONotificationResult;
import app.startup4.NavigationEntryImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface DashboardRepository {
    void bindFragment(SellerDashboardFragment fragment);

    /**
     * The Continuation parameter marks this as a Kotlin suspend function that delivers its result
     * asynchronously.
     */
    Object fetchDetail(String ackId, Continuation<? super SellerESPRONotificationResult> receivers);

    Object fetchPage(String notificationId, Continuation<? super SellerESPRONotificationResult> receivers);

    StateFlow<Integer> getCounts();

    NavigationEntryImpl getMessage();

    NavigationEntryImpl getTitle();

    void refresh();
}
