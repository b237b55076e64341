/*
 * Implements AlertCallback without declaring or overriding any member of its own.
 */
package app.bridge2;

import app.alerts.AlertCallback;

public final class NoopBridge implements AlertCallback {
}
