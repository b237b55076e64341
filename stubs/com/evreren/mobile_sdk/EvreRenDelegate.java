// Stand-in for the bot-defence SDK's delegate interface (the vendor SDK can't be had): the app's
// callbacks for challenges, blocked requests and header updates.
package com.evreren.mobile_sdk;

import java.util.HashMap;

public interface EvreRenDelegate {
    void evrerenChallengeCancelledHandler(String appId);

    void evrerenChallengeRenderFailedHandler(String appId);

    void evrerenChallengeRenderedHandler(String appId);

    void evrerenChallengeSolvedHandler(String appId);

    void evrerenHeadersWereUpdated(HashMap<String, String> headers, String appId);

    void evrerenRequestBlockedHandler(String url, String appId);
}
