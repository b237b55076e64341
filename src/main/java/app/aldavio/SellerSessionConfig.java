/*
 * Supplies fixed session settings: a constant app id, no user id, and session properties read live
 * from RalteLinTracker. It also reports the create-account screen to LanvoTro as a page name.
 */
package app.aldavio;

import com.lanvotro.instrument.LanvoTro;

import java.util.List;

import app.raltelin.RalteLinTracker;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SellerSessionConfig implements SessionConfig {
    public final String appId;
    public final String userId;

    public SellerSessionConfig(RalteLinFlagsProvider ralteLinFlagsProvider) {
        this.appId = "YOUR_QUANTUM_METRIC_SUBSCRIPTION";
        // This is always null, so getUserId returns null for every instance.
        this.userId = null;
    }

    @Override // app.aldavio.SessionConfig
    public final String getAppId() {
        return appId;
    }

    @Override // app.aldavio.SessionConfig
    public final String getUserId() {
        return userId;
    }

    @Override // app.aldavio.SessionConfig
    public final List<Pair<String, Object>> sessionProperties() {
        // The session cookie and user string as the session replay last reported them.
        return CollectionsKt.listOf(
                new Pair<String, Object>("qmSessionCookie", RalteLinTracker.INSTANCE.getSessionCookie()),
                new Pair<String, Object>("qmUserString", RalteLinTracker.INSTANCE.getUserString()));
    }

    @Override // app.aldavio.SessionConfig
    public final void onCreateAccountShown() {
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        // This is the same page-name call that RalteLinHandler.sendPageName makes, with a fixed
        // title.
        LanvoTro.sendNewPageNamed("Create Account");
    }
}
