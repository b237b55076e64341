/*
 * Declares the client telemetry service API once, in a static initializer. It is named
 * ClientTelemetry.API and pairs TelemetryClientFactory with a fresh key. The constructor only
 * forwards its arguments to ApiAccess.
 */
package telemetry2;

import android.app.Activity;
import android.content.Context;

import api.ApiAccess;
import api.ServiceApi;

public final class TelemetryApi extends ApiAccess {
    public static final ServiceApi API;

    public TelemetryApi(Context context, Activity activity, ServiceApi serviceApi, ServiceApi.ClientOptions clientOptions, ApiAccess.Config config) {
        super(context, activity, serviceApi, clientOptions, config);
    }

    static {
        ServiceApi.Key key = new ServiceApi.Key<>();
        API = new ServiceApi<>("ClientTelemetry.API", new TelemetryClientFactory(), key);
    }
}
