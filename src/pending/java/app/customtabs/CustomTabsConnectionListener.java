package app.customtabs;

import s.i_2$a;

/**
 * Callbacks a service connection uses to report connect and disconnect.
 */
public interface CustomTabsConnectionListener {
    void clearSession();

    void onSessionConnected(i_2$a customTabsClient);
}
