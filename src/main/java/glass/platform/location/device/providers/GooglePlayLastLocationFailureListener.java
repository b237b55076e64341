/*
 * Handles a failed last-known-location request from Google Play services. It logs a fixed message,
 * stops the location updates registered with the given callback, and resumes the waiting coroutine
 * with a Failure wrapping UnknownPlayServiceErrorFailure. The exception itself is neither logged
 * nor passed on.
 */
package glass.platform.location.device.providers;

import glass.platform.location.api.UnknownPlayServiceErrorFailure;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.location.LocationCallback;

import logging.Logger3;

import app.result.ApiResult.Failure;

import com.google.android.gms.tasks.OnFailureListener;

public final class GooglePlayLastLocationFailureListener implements OnFailureListener {
    public final LocationCallback callback;
    public final CancellableContinuation continuation;
    public final GooglePlayLocationProvider provider;

    public GooglePlayLastLocationFailureListener(GooglePlayLocationProvider googlePlayLocationProvider, LocationCallback locationCallback, CancellableContinuation cancellableContinuation) {
        this.provider = googlePlayLocationProvider;
        this.callback = locationCallback;
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        GooglePlayLocationProvider.Companion companion = GooglePlayLocationProvider.Companion;
        Logger3.error("GooglePlayLocationProvider", "Failed to fetch last known location.", null);
        // Updates are removed before the coroutine resumes, so the callback's location requests do
        // not outlive the failed lookup.
        this.provider.removeLocationUpdates(this.callback);
        GooglePlayLocationProviderKt.resumeSafely(this.continuation, new Failure(new UnknownPlayServiceErrorFailure()));
    }
}
