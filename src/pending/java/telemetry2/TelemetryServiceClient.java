/*
 * Binds to the Google Play services client telemetry service. It supplies the descriptor, start
 * action, minimum service version and feature list that the base ServiceClient needs to connect.
 * It wraps the returned binder in a TelemetryServiceProxy and sends the options' api name as
 * connection arguments.
 */
package telemetry2;

import ipc.ServiceFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.ClientConfig;
import client.ServiceClient;
import client.TelemetryOptions;

import com.google.android.gms.common.Feature;

import connection.ConnectionFailureListener;
import connection.ConnectionListener;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions telemetryOptions, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, clientConfig, connectionListener, failureListener);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is no interface to return.
        if (iBinder == null) {
            return null;
        }
        // This is the same string that getServiceDescriptor returns. It is used for the
        // local-interface lookup and is given to the new proxy, so the two must stay equal.
        String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
        // An in-process implementation of the right type is reused as is; otherwise a new proxy
        // wraps the remote binder.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, descriptor);
    }

    @Override
    public final Feature[] getFeatures() {
        return ServiceFeatures.TELEMETRY;
    }

    @Override
    public final Bundle getServiceArguments() {
        TelemetryOptions telemetryOptions = options;
        // The getClass call throws NullPointerException here if the client was built without
        // options.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String api = telemetryOptions.api;
        // When api is unset, the key is left out and an empty bundle is returned.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
