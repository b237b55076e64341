package app.customtabs;

import app.tracking.CustomTabsTracker;

/**
 * Lifecycle of a custom tabs service binding and the session derived from it.
 */
public interface CustomTabsController {
    void bind();

    F.c_2 getSession();

    CustomTabsTracker getTracker();

    void unbind();
}
