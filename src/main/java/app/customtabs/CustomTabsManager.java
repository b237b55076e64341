/*
 * Keeps one custom tabs connection for an app context. bind starts a service binding through a
 * WeakServiceConnection, whose callbacks land in onSessionConnected and clearSession, which store
 * or drop the connected client. getSession builds a session from that client lazily and caches it,
 * and unbind ends the binding. isBound and the client field together gate bind, so bind is meant
 * to be paired with unbind.
 */
package app.customtabs;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import logging.Logger3;
import app.tracking.CustomTabsTracker;
import app.webcontent.BrowserPackageFinder;

import kotlin.collections.CollectionsKt;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public final class CustomTabsManager implements CustomTabsConnectionListener, CustomTabsController {
    /**
     * Created anew on each bind that passes the guard, even when no package is found; unbind
     * passes this same object to unbindService.
     */
    public WeakServiceConnection connection;
    public final Context context;
    /**
     * True only while bindCustomTabsService reported success and unbind has not yet run.
     */
    public boolean isBound;
    /**
     * Session cached from the current client; getSession drops it once the client is gone.
     */
    public CustomTabsSession sessionHolder;
    public final CustomTabsTracker tracker;
    /**
     * The connected client; null before connection, after a disconnect and after unbind.
     */
    public CustomTabsClient session;

    @Override
    public final void clearSession() {
        // Only the client is dropped; isBound stays as it was, so bind keeps skipping until unbind
        // resets it.
        session = null;
    }

    public CustomTabsManager(Context appContext) {
        this.context = appContext;
        this.tracker = new CustomTabsTracker();
    }

    @Override
    public final CustomTabsTracker getTracker() {
        return this.tracker;
    }

    @Override
    public final void bind() {
        // Binding is skipped while a client is connected or a binding is active, so repeated calls
        // do not create extra connections.
        CustomTabsClient session = this.session;
        if (session == null && !this.isBound) {
            WeakServiceConnection newConnection = new WeakServiceConnection(this);
            this.connection = newConnection;
            Context appContext = this.context;
            // Takes the first package offering custom tabs; with none, nothing is bound.
            String packageName = CollectionsKt.firstOrNull(BrowserPackageFinder.queryCustomTabsPackages(appContext));
            // Returning here leaves isBound false, so a later bind call retries with a new
            // connection.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            CustomTabsServiceConnection serviceConnection = this.connection;
            if (serviceConnection == null) {
                serviceConnection = null;
            }
            Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // The library's public bind stores the application context on the connection (its
            // setter is package-private) and binds to this action and package with flags 33
            // (auto-create, waive priority); the result decides whether unbind runs later.
            this.isBound = CustomTabsClient.bindCustomTabsService(appContext, intent.getPackage(), serviceConnection);
        }
    }

    @Override
    public final CustomTabsSession getSession() {
        CustomTabsSession newSession = null;
        // With no client, the cached session is dropped and null is returned; otherwise a session
        // is made on the first call after connection and reused on later calls.
        if (this.session == null) {
            this.sessionHolder = null;
        } else if (this.sessionHolder == null) {
            CustomTabsClient client = this.session;
            newSession = client.newSession(new CustomTabsCallback());
            this.sessionHolder = newSession;
        }
        return this.sessionHolder;
    }

    @Override
    public final void unbind() {
        // Only a successful bind is undone; the finally block resets isBound and the client even
        // when unbindService throws, so bind can run again.
        if (this.isBound) {
            try {
                this.context.unbindService(this.connection == null ? null : this.connection);
            } catch (IllegalArgumentException e) {
                Logger3.logException("InternalWebContentApiImpl", "Exception occurred while unbinding from custom tabs service", e);
            } finally {
                this.isBound = false;
                this.session = null;
            }
        }
    }

    @Override
    public final void onSessionConnected(CustomTabsClient customTabsClient) {
        this.session = customTabsClient;
        // Stores the client first so getSession can use it, then warms the browser with flags 0.
        customTabsClient.warmup(0L);
    }
}
