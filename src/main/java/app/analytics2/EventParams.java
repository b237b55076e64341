/*
 * Holds the attributes of an analytics event in public mutable fields. The synchronized setters
 * serialize writes made through them. Every setter except setDuration ignores a null argument, so
 * once a value is set it can be replaced through a setter but not cleared. Fields with no setter,
 * such as extras, timestamp or isOffline, are assigned directly.
 */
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
    /**
     * Extra values of any type, with no setter of its own.
     */
    public List<? extends Object> extras;
    public String name;
    public Boolean isDebug;
    public String deviceId;
    public String appName;
    public String appVersion;
    public String buildType;
    public String osVersion;
    public Boolean internalBuild;
    public Boolean testTraffic;
    public String accountType;
    public String storeId;

    /**
     * A null argument leaves the current applId in place; each String setter below skips null the
     * same way.
     */
    public final synchronized void setApplId(ApplIDEnum applIdEnum) {
        if (applIdEnum != null) {
            this.applId = applIdEnum;
        }
    }

    public final synchronized void setDeviceId(String str) {
        if (str != null) {
            this.deviceId = str;
        }
    }

    public final synchronized void updateAppName(String str) {
        if (str != null) {
            this.appName = str;
        }
    }

    public final synchronized void updateUserId(String str) {
        if (str != null) {
            this.userId = str;
        }
    }

    public final synchronized void updateAccountType(String str) {
        if (str != null) {
            this.accountType = str;
        }
    }

    public final synchronized void updateSessionId(String str) {
        if (str != null) {
            this.sessionId = str;
        }
    }

    public final synchronized void updateStoreId(String str) {
        if (str != null) {
            this.storeId = str;
        }
    }

    public final synchronized void setAppVersion(String str) {
        if (str != null) {
            this.appVersion = str;
        }
    }

    public final synchronized void setOsVersion(String str) {
        if (str != null) {
            this.osVersion = str;
        }
    }

    /**
     * Has the same effect as updateSessionId: both write sessionId and ignore null.
     */
    public final synchronized void setSessionId(String str) {
        if (str != null) {
            this.sessionId = str;
        }
    }

    /**
     * Unlike the other setters, this one stores null, which clears a duration set earlier.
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
