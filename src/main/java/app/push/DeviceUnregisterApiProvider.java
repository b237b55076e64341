/*
 * Contract exposing an UnregisterDeviceRepository and a suspending handler that receives a Context
 * and a Firebase RemoteMessage.
 */
package app.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pushnotifications.UnregisterDeviceRepository;

public interface DeviceUnregisterApiProvider {
    UnregisterDeviceRepository getProvider();

    Object onMessageReceived(Context context, RemoteMessage remoteMessage, Continuation<? super Unit> continuation);
}
