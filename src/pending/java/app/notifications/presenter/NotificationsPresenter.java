package app.notifications.presenter;

import androidx.fragment.app.FragmentActivity;

import app.module3.Api;
import app.navigation6.HomeTab;

/**
 * Notification API; keyForType and typeForKey map a HomeTab to a string key and back.
 */
public interface NotificationsPresenter extends Api {
    void setBadgeCount(int count);

    void showPermissionRationale(FragmentActivity fragmentActivity, HomeTab homeTab, ScrollEndCallback scrollEndCallback);

    String keyForType(HomeTab homeTab);

    HomeTab typeForKey(String key);
}
