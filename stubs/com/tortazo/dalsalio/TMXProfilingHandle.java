// Stand-in for the fraud-profiling SDK's profile handle, which carries a profile's result (the vendor SDK can't be had).
package com.tortazo.dalsalio;

public final class TMXProfilingHandle {
    public static final class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
