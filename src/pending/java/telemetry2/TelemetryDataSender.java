/*
 * Sends one TelemetryData record to the remote telemetry service in a single binder transaction,
 * then completes the given task. The parcel carries the interface token, a presence flag and the
 * parcelled data, and it is sent with transaction code 1 on the proxy's binder.
 */
package telemetry2;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import api.ServiceApi;

import client.BaseServiceClient;

import com.google.android.gms.common.internal.TelemetryData;

import connection.RemoteTask;

import ipc.ParcelHelper;
import ipc.RemoteProxy;

public final class TelemetryDataSender implements RemoteTask {
    public final TelemetryData telemetryData;

    public TelemetryDataSender(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(ServiceApi.Client client, Object obj) throws RemoteException {
        BaseServiceClient serviceClient = (TelemetryServiceClient) client;
        TaskCompletionSource taskCompletion = (TaskCompletionSource) obj;
        ServiceApi api = TelemetryApi.API;
        RemoteProxy telemetryServiceProxy = (TelemetryServiceProxy) serviceClient.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(telemetryServiceProxy.descriptor);
        int marker = ParcelHelper.INIT_MARKER;
        Parcelable data = this.telemetryData;
        // The 0 or 1 flag tells the reader whether a parcelled object follows, so a null record is
        // still sent as an empty marker.
        if (data == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            data.writeToParcel(obtain, 0);
        }
        try {
            // No reply parcel is passed, so nothing is read back from the service.
            telemetryServiceProxy.remote.transact(1, obtain, null, 1);
        } finally {
            // The parcel is recycled even if transact throws. The task is completed only when the
            // call returns without throwing.
            obtain.recycle();
        }
        taskCompletion.complete(null);
    }
}
