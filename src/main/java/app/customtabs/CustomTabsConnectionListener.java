/*
 * Takes a connected custom tabs client, and drops it on disconnect.
 */
package app.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsConnectionListener {
    void clearSession();

    void onSessionConnected(CustomTabsClient customTabsClient);
}
