/*
 * Singleton capability marker whose value type is Unit, so it carries no setting; toString gives
 * its plain class name.
 */
package websocket;

import http.client.engine.Capability;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class WebSocketCapability implements Capability<Unit> {

    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    @NotNull
    public final String toString() {
        return "WebSocketCapability";
    }
}
