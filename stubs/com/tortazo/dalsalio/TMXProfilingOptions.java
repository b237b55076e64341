// Stand-in for the fraud-profiling SDK's per-profile options (the vendor SDK can't be had).
package com.tortazo.dalsalio;

public final class TMXProfilingOptions {
    String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }
}
