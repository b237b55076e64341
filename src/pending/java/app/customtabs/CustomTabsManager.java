package app.customtabs;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import logging.Logger3;
import app.tracking.CustomTabsTracker;
import app.webcontent.BrowserPackageFinder;

import kotlin.collections.CollectionsKt;

import s.f_2;
import s.i_2;
import s.i_2$a;

/**
 * Binds to a custom tabs service, keeps the connected client, and lazily builds a session from it.
 */
public final class CustomTabsManager implements CustomTabsConnectionListener, CustomTabsController {
    public WeakServiceConnection connection;
    public final Context context;
    public boolean isBound;
    public F.c_2 sessionHolder;
    public final CustomTabsTracker tracker;
    public f_2 session;

    @Override
    public final void clearSession() {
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
        // Binding is skipped while a client is connected, so repeated calls do not create extra
        // connections.
        f_2 session = this.session;
        if (session == null) {
            WeakServiceConnection newConnection = new WeakServiceConnection(this);
            this.connection = newConnection;
            Context appContext = this.context;
            // Takes the first package offering custom tabs; with none, the intent stays unscoped.
            String packageName = (String) CollectionsKt.firstOrNull(BrowserPackageFinder.queryCustomTabsPackages(appContext));
            i_2 serviceConnection = this.connection;
            if (serviceConnection == null) {
                serviceConnection = null;
            }
            // The application context is stored on the connection rather than the caller's
            // context.
            serviceConnection.a = appContext.getApplicationContext();
            Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // Flags 33 are passed to bindService; the result decides whether unbind runs later.
            this.isBound = appContext.bindService(intent, serviceConnection, 33);
        }
    }

    @Override
    public final F.c_2 getSession() {
        // Session is null when no client is connected or the service rejects the callback.
        F.c_2 newSession = null;
        if (this.session == null) {
            // A cached session is discarded once the client is gone.
            this.sessionHolder = null;
        } else if (this.sessionHolder == null) {
            f_2 client = this.session;
            b.b_2 service = client.a;
            s.c_2 callbackWrapper = new s.c_2(new Pn.a_2());
            try {
                // A RemoteException leaves the cache null, so the next call retries.
                if (service.F(callbackWrapper)) {
                    newSession = new F.c_2(service, callbackWrapper, client.b);
                }
            } catch (RemoteException unused) {
            }
            this.sessionHolder = newSession;
        }
        return this.sessionHolder;
    }

    @Override
    public final void unbind() {
        // Unbinding only happens after a successful bind, and the flag is reset even when the call
        // throws.
        if (this.isBound) {
            try {
                this.context.unbindService(this.connection == null ? null : this.connection);
            } catch (IllegalArgumentException e) {
                Logger3.logException("InternalWebContentApiImpl", "Exception occurred while unbinding from custom tabs service", e);
            } finally {
                this.isBound = false;
            }
        }
    }

    @Override
    public final void onSessionConnected(i_2$a customTabsClient) {
        // The client is stored before the remote call, so a failure there still leaves it usable.
        this.session = customTabsClient;
        try {
            customTabsClient.a.Y();
        } catch (RemoteException unused) {
        }
    }
}
