// Stand-in for the fraud-profiling SDK's entry point (the vendor SDK can't be had). It gathers no
// device data: a profile is one request to the configured profiling server, made through the app's
// own transport, that names the organisation and the session; the server's answer decides the
// status, as for a device with no findings.
package com.tortazo.dalsalio;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        if (config.context == null || config.orgId == null || config.fpServer == null || config.connections == null) {
            throw new IllegalArgumentException("context, org id, profiling server and connections are required");
        }
        this.config = config;
    }

    public void profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        TMXConfig config = this.config;
        String sessionId = options.sessionID;
        if (config == null) {
            notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TMX_NotYet));
            return;
        }
        // The server may be given as a host or as a whole URL.
        String server = config.fpServer.contains("://") ? config.fpServer : "https://" + config.fpServer;
        String url = Uri.parse(server).buildUpon().appendPath("fp").appendPath("profile").build().toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        String form = "org_id=" + Uri.encode(config.orgId) + "&session_id=" + Uri.encode(sessionId == null ? "" : sessionId);
        config.connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, url, headers,
                form.getBytes(StandardCharsets.UTF_8), (code, body) ->
                        notifier.complete(new TMXProfilingHandle.Result(sessionId, statusOf(code.code))));
    }

    private static TMXStatusCode statusOf(int code) {
        if (code >= 200 && code < 300) {
            return TMXStatusCode.TMX_OK;
        }
        switch (code) {
            case -3:
                return TMXStatusCode.TMX_HostNotFound_Error;
            case -4:
                return TMXStatusCode.TMX_NetworkTimeout_Error;
            default:
                return TMXStatusCode.TMX_Connection_Error;
        }
    }
}
