// Stand-in for the fraud-profiling SDK's configuration (the vendor SDK can't be had): the settings
// that the app gives before the first profile.
package com.tortazo.dalsalio;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class TMXConfig {
    Context context;
    String orgId;
    String fpServer;
    boolean registerForLocationServices = true;
    long screenOffTimeoutMillis;
    boolean disableLocSerOnBatteryLow;
    long profileTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
    TMXProfilingConnectionsInterface connections;

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    public TMXConfig setScreenOffTimeout(int timeout, TimeUnit unit) {
        this.screenOffTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setDisableLocSerOnBatteryLow(boolean disable) {
        this.disableLocSerOnBatteryLow = disable;
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface connections) {
        this.connections = connections;
        return this;
    }
}
