/*
 * Handles the result of the location-settings activity for the assist cohort form, and separately
 * forwards values to a stored function. The single target field serves both roles, so an instance
 * built for one role throws ClassCastException if it is used for the other. An OK result with
 * location services on and location permissions granted launches a collector on the view model.
 * Every other outcome posts a location failure to the view model's live data.
 */
package auth.cohort.form;

import androidx.activity.result.ActivityResultCallback;
import app.cohort.LocationSettingsCollector;
import app.cohort.LocationViewModel;
import androidx.core.content.ContextCompat;
import app.module3.ApiRegistry;
import app.permission.PermissionType;
import app.result.Result2;
import app.result.StateFactory;
import auth.mapper.UserAddress;
import location.LocationUtils;

import android.content.Context;
import android.location.LocationManager;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;

import com.miroro.glass.auth.domain.AuthFailure;
import com.miroro.glass.auth.ui.dorreria.screens.form.AssistCohortFormFragment;

import glass.platform.permissions.api.PermissionsFlowController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class AssistLocationResultHandler implements ActivityResultCallback<ActivityResult>, sdk.dalnolio.io.d6.e_2 {
    // Holds the fragment for activity results, or the consumer function for accept().
    public final Object target;

    public AssistLocationResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AssistCohortFormFragment fragment = (AssistCohortFormFragment) target;
        LocationViewModel viewModel = fragment.getViewModel();
        int resultCode = result.getResultCode();
        // Every failure goes through postValue, so observers get it on the main thread once the
        // post is delivered.
        MutableLiveData<Result2<UserAddress>> locationResult = viewModel.getLocationLiveData$seller();
        // -1 is the activity's OK result code.
        if (resultCode == -1) {
            Context context = fragment.requireContext();
            // Stays false when no LocationManager is available, which is then reported the same as
            // location being turned off.
            boolean locationEnabled = false;
            if (context != null) {
                LocationManager manager = ContextCompat.getSystemService(context, LocationManager.class);
                if (manager != null) {
                    locationEnabled = LocationUtils.isLocationEnabledCompat(manager);
                }
            }
            if (locationEnabled) {
                // Both location permission types are checked before collecting; without them, the
                // failure posted is that location access is required.
                if (ApiRegistry.get(PermissionsFlowController.class).hasPermissions(PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION)) {
                    BuildersKt.launch(viewModel.getScope(), viewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationSettingsCollector(viewModel, null));
                } else {
                    locationResult.postValue(StateFactory.error(new AuthFailure.LocationPermissionFailure.LocationAccessRequired(null)));
                }
            } else {
                locationResult.postValue(StateFactory.error(new AuthFailure.LocationPermissionFailure.LocationServiceDisabled(null)));
            }
        } else {
            // Any result code other than OK is reported as services disabled, the same as when
            // location is off.
            locationResult.postValue(StateFactory.error(new AuthFailure.LocationPermissionFailure.LocationServiceDisabled(null)));
        }
    }

    @Override
    public void accept(Object o) {
        // Casts target to Function1 and passes it, together with the value, to the external
        // helper.
        sdk.dalnolio.io.e9.a_2.a(o, (Function1) target);
    }
}
