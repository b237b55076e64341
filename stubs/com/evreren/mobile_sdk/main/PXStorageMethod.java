// Stand-in for the bot-defence SDK's storage choice (the vendor SDK can't be had).
package com.evreren.mobile_sdk.main;

public enum PXStorageMethod {
    SHARED_PREFERENCES,
    DATA_STORE
}
