package app.analytics2;

import com.miroro.analytics.schema.ApplIDEnum;

import java.util.List;

public final class EventParams {
    public Long duration;
    public Boolean isOffline;
    public Boolean isFirstLaunch;
    public Long timestamp;
    public ApplIDEnum applId;
    public String referrer;
    public String sessionId;
    public String userId;
    public String source;
    public String pageName;
    public String eventName;
    public List<? extends Object> extras;
    public String name;
    public Boolean isDebug;

    /**
     * Null is ignored, so an existing value cannot be cleared through this setter.
     */
    public final synchronized void setApplId(ApplIDEnum applIdEnum) {
        if (applIdEnum != null) {
            this.applId = applIdEnum;
        }
    }

    public final synchronized void setSessionId(String str) {
        if (str != null) {
            this.sessionId = str;
        }
    }

    /**
     * Unlike the other setters, null is accepted and clears the duration.
     */
    public final synchronized void setDuration(Long l) {
        this.duration = l;
    }

    public final synchronized void setPageName(String str) {
        if (str != null) {
            this.pageName = str;
        }
    }

    public final synchronized void setEventName(String str) {
        if (str != null) {
            this.eventName = str;
        }
    }
}
