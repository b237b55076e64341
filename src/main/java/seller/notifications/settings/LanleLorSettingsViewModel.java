/*
 * View model for a notification settings screen whose state is the LanleLorEvent in settingsEvent.
 * submitChanges splits the selected, available channels into existing subscriptions to update and
 * missing ones to create. It then launches an update action and a create action on the view model
 * scope for whichever list is non-empty. uiState is exposed as uiStateFlow through an
 * EventLiveData, and isLoading and isSaveAllowed both report the seller's notification access.
 */
package seller.notifications.settings;

import androidx.lifecycle.MutableLiveData;

import app.model.NavigationSection;
import app.module3.ApiRegistry;
import app.seller.state2.SellerBaseViewModel;

import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent;
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription;

import event.state.ScanState;

import kotlinx.coroutines.CoroutineDispatcher;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import seller.access.SellerAccessMessageHandler;
import seller.subscriptions.SellerCreateSubscriptionRequestItem;

import java.util.ArrayList;

public final class LanleLorSettingsViewModel extends SellerBaseViewModel {
    public final MutableLiveData<LanleLorEvent> settingsEvent;
    
    /**
     * Loading is shown before any work starts; with no event or no selected channel, no action is
     * launched at all and loading ends at once.
     */
    public final void submitChanges() {
        onLoading(true);
        LanleLorEvent event = this.settingsEvent.getValue();
        ArrayList<Subscription> subscriptionList = new ArrayList<>();
        ArrayList<SellerCreateSubscriptionRequestItem> requestItems = new ArrayList<>();
        if (event != null) {
            // A channel counts only when it is both available and selected; each matching channel
            // adds to one list or the other through collectSubscription.
            if (event.mobilePushAvailable && event.mobilePushSelected) {
                LanleLorEvent.ChannelType channelType = LanleLorEvent.ChannelType.MOBILE_PUSH;
                collectSubscription(event.mobilePushSubscription, event, channelType, subscriptionList, requestItems);
            }
            if (event.pullAvailable && event.pullSelected) {
                LanleLorEvent.ChannelType channelType = LanleLorEvent.ChannelType.PULL;
                collectSubscription(event.pullSubscription, event, channelType, subscriptionList, requestItems);
            }
        }
        boolean hasUpdates = !subscriptionList.isEmpty();
        CoroutineDispatcher dispatcher = this.getDispatcher();
        if (hasUpdates) {
            // Both actions may be launched in one call on the same dispatcher, and neither waits
            // for the other.
            kotlinx.coroutines.BuildersKt.launch(getScope(), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateSubscriptionAction(this, subscriptionList, null));
        }
        if (!requestItems.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(getScope(), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateSubscriptionAction(this, requestItems, null));
        }
        if (!hasUpdates && requestItems.isEmpty()) {
            onLoading(false);
        }
    }

    @Override
    public final boolean isLoading() {
        final SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        // A null from getApi is treated as no access; otherwise the handler decides access to the
        // NOTIFICATION section.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.canAccessResource(NavigationSection.NOTIFICATION);
    }
    /**
     * Whether the seller may change notification settings: the same access check as isLoading(),
     * seeded into the event the change screen renders (its switches are enabled by it).
     */
    public final boolean isSaveAllowed() {
        return isLoading();
    }

    public boolean mobilePushChanged;
    public boolean pullChanged;

    public String pendingSettingsKey;
    public final MutableLiveData<LanleLorEvent> settingsEvents;
    public final MutableLiveData<ScanState> uiState;
    public final EventLiveData uiStateFlow;
    /** The answers to the subscription requests that submitChanges sends; they settle uiState. */
    public final SubscriptionAnswers answers = new SubscriptionAnswers(this);

    public LanleLorSettingsViewModel() {
        super("LanleLorChangeSettingsViewModel");
        this.settingsEvent = new MutableLiveData<>();
        // Both fields name the same MutableLiveData, so a value set through one is seen through
        // the other.
        this.settingsEvents = this.settingsEvent;
        this.pendingSettingsKey = "";
        uiState = new MutableLiveData<>();
         
        uiStateFlow = 
                EventLiveDataFactory.createEventLiveData(uiState); }

    // Existing subscriptions go to the update list, missing ones become create requests.
    public static void collectSubscription(Subscription subscription, LanleLorEvent event, LanleLorEvent.ChannelType channelType, ArrayList<Subscription> subscriptionList, ArrayList<SellerCreateSubscriptionRequestItem> subscriptionRequestItems) {
        // A null subscription adds nothing to either list.
        if (subscription != null) {
            if (subscription.existing) {
                subscriptionList.add(subscription);
            } else {
                // Null text fields are replaced with "" and a null status with "INACTIVE", so the
                // request never carries null for them; event.name and the channel value are passed
                // as they are.
                String version = event.version;
                if (version == null) {
                    version = "";
                }
                String resourceNameValue = event.resourceName;
                String resourceName = resourceNameValue != null ? resourceNameValue : "";
                String frequency = subscription.frequency;
                if (frequency == null) {
                    frequency = "";
                }
                String status = subscription.status;
                if (status == null) {
                    status = "INACTIVE";
                }
                String name = event.name;
                String name2 = channelType.value;
                // Argument order is event name, version, resource name, channel value, frequency
                // and status. For example, a new PULL subscription with a null status is requested
                // as INACTIVE.
                subscriptionRequestItems.add(new SellerCreateSubscriptionRequestItem(name, version, resourceName, name2, frequency, status));
            }
        }
    }
}
