// Stand-in for the bot-defence SDK's policy (the vendor SDK can't be had): the options that the app
// sets before start.
package com.evreren.mobile_sdk.main;

public final class PXPolicy {
    private PXStorageMethod storageMethod = PXStorageMethod.SHARED_PREFERENCES;
    private PXPolicyUrlRequestInterceptionType urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.NONE;
    private boolean allowTouchDetection = true;
    private boolean doctorCheckEnabled = true;

    public void setStorageMethod(PXStorageMethod storageMethod) {
        this.storageMethod = storageMethod;
    }

    public void setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType type) {
        this.urlRequestInterceptionType = type;
    }

    public void setAllowTouchDetection(boolean allow) {
        this.allowTouchDetection = allow;
    }

    public void setDoctorCheckEnabled(boolean enabled) {
        this.doctorCheckEnabled = enabled;
    }
}
