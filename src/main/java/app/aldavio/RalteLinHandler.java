/*
 * Implements AnalyticsTracker by forwarding each call to the static LanvoTro session-replay API.
 * trackPageView and getReplaySession are aliases of sendPageName and getReplayUrl. Views are
 * reported as events, and the masking calls pass views to LanvoTro.maskView; text fields first get
 * a SEVERE sensitivity tag.
 */
package app.aldavio;

import android.view.View;
import android.view.ViewGroup;

import com.lanvotro.instrument.LanvoTro;

import kotlin.ReplaceWith;

import living.design.widget.textfield.TextField;

import app.aldavio.api.AnalyticsTracker;
import app.aldavio.api.DataSensitivity;
import app.raltelin.RalteLinTracker;

public final class RalteLinHandler implements AnalyticsTracker {
    @Override // app.aldavio.api.AnalyticsTracker
    public final void sendPageName(String title) {
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        LanvoTro.sendNewPageNamed(title);
    }

    @Override // app.aldavio.api.AnalyticsTracker
    public final String getReplayUrl() {
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        return LanvoTro.getReplay();
    }

    @Override // tracking.AnalyticsTracker
    public final void trackPageView(String pageName) {
        // Page views go through sendPageName, so both reach LanvoTro.sendNewPageNamed with the
        // same string.
        sendPageName(pageName);
    }

    /** The replay session is named by its link. */
    @Override // tracking.AnalyticsTracker
    public final String getReplaySession() {
        return getReplayUrl();
    }

    @Override // app.aldavio.api.AnalyticsTracker
    @kotlin.Deprecated(message = "Use view.dataSensitivity instead", replaceWith = @ReplaceWith(expression = "setDataSensitivity(view, DataSensitivity.SEVERE)", imports = {"com.miroro.glass.aldavio.api.DataSensitivity"}))
    public final void maskView(ViewGroup view) {
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        LanvoTro.maskView(view);
    }

    @Override // app.aldavio.api.AnalyticsTracker
    public final void trackView(View view) {
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        // The session keeps an event naming the view by its id and class.
        LanvoTro.sendEvent(view.getId(), view.getClass().getSimpleName());
    }

    @Override // app.aldavio.api.AnalyticsTracker
    public final void maskTextField(TextField view) {
        // The tag is set before masking and keyed by R.id.stickySaleDetail, so code that reads
        // that key finds the field marked SEVERE.
        view.setTag(R.id.stickySaleDetail, DataSensitivity.SEVERE);
        RalteLinTracker ralteLinTracker = RalteLinTracker.INSTANCE;
        LanvoTro.maskView(view);
    }
}
