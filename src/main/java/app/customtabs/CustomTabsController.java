/*
 * Custom tabs lifecycle: bind, then read the session and tracker, then unbind.
 */
package app.customtabs;

import androidx.browser.customtabs.CustomTabsSession;
import app.tracking.CustomTabsTracker;

public interface CustomTabsController {
    void bind();

    CustomTabsSession getSession();

    CustomTabsTracker getTracker();

    void unbind();
}
