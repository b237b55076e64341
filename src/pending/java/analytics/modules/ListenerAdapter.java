package analytics.modules;

import app.ui.impressions.PostRefreshAction;

public interface ListenerAdapter {
    void addListener(PostRefreshAction listener);
}
