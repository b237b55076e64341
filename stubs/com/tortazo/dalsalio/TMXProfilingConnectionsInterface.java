// Stand-in for the fraud-profiling SDK's transport interface (the vendor SDK can't be had): the app
// implements it, and the profiler sends its requests through it.
package com.tortazo.dalsalio;

import java.util.Map;

public interface TMXProfilingConnectionsInterface {
    enum HttpMethod { GET, POST }

    /** A status code, or a negative code for a failure before any response (-3 unknown host, -4 timeout). */
    final class TMXHttpResponseCode {
        public final int code;

        public TMXHttpResponseCode(int code) {
            this.code = code;
        }
    }

    interface TMXCallback {
        void onComplete(TMXHttpResponseCode code, byte[] body);
    }

    void cancelProfiling();

    void closeSocket(String host, int port);

    void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);

    void resolveHostByName(String host);

    void sendSocketRequest(String host, int port, byte[] data, boolean secure, TMXCallback callback);

    void socketRequest(String host, int port, String data);
}
