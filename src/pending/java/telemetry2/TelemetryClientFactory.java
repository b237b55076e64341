/*
 * Builds the telemetry service client for the API declared in TelemetryApi, passing every argument
 * to TelemetryServiceClient unchanged. The client options must be TelemetryOptions, because they
 * are cast without a check and any other type throws ClassCastException.
 */
package telemetry2;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;

import client.ClientConfig;
import client.TelemetryOptions;

import connection.ConnectionFailureListener;
import connection.ConnectionListener;

public final class TelemetryClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, ServiceApi.ClientOptions clientOptions, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        return new TelemetryServiceClient(context, looper, clientConfig, (TelemetryOptions) clientOptions, connectionListener, failureListener);
    }
}
