/*
 * Contract for registering listeners, each with the executor it runs on, and for feeding in
 * incoming Firebase messages.
 */
package app.messaging.events;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.Executor;

public interface MessageDispatcher {

    void addListener(Executor executor, OnMessageListener listener);

    void onMessage(RemoteMessage data);
}
