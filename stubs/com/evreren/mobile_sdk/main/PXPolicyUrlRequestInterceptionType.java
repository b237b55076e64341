// Stand-in for the bot-defence SDK's request-interception choice (the vendor SDK can't be had).
package com.evreren.mobile_sdk.main;

public enum PXPolicyUrlRequestInterceptionType {
    NONE,
    INTERCEPT_AND_RETRY_REQUEST
}
