/*
 * Declares a single setter that accepts a post-refresh action listener.
 */
package analytics.modules;

import app.ui.impressions.ViewportTracker.PostRefreshAction;

public interface ListenerAdapter {
    void setListener(PostRefreshAction listener);
}
