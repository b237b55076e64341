/*
 * On click, checks the two location permissions. When they are granted, the view model's
 * location-settings check runs right away with the fragment's launcher. Otherwise the permissions
 * are requested, and a LocationPermissionCheckLambda job is started with the same fragment and
 * launcher.
 */
package auth.cohort.form;

import androidx.activity.result.ActivityResultLauncher;
import app.cohort.LocationPermissionCheckLambda;
import app.cohort.LocationViewModel;
import app.module3.ApiRegistry;
import app.permission.PermissionType;

import android.content.Intent;
import android.view.View;

import com.miroro.glass.auth.ui.dorreria.screens.form.AssistCohortFormFragment;

import glass.platform.permissions.api.PermissionsFlowController;

import kotlinx.coroutines.BuildersKt;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final AssistCohortFormFragment fragment;

    public LocationPermissionClickListener(AssistCohortFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AssistCohortFormFragment fragment = this.fragment;
        LocationViewModel viewModel = fragment.getViewModel();
        PermissionsFlowController permissions = ApiRegistry.get(PermissionsFlowController.class);
        // This array feeds the permission check; the request below builds a second array with the
        // same two types.
        PermissionType[] types = new PermissionType[2];
        PermissionType coarse = types[0] = PermissionType.COARSE_LOCATION;
        PermissionType fine = types[1] = PermissionType.FINE_LOCATION;
        boolean granted = permissions.hasPermissions(types);
        ActivityResultLauncher<Intent> launcher = fragment.locationSettingsLauncher;
        if (granted) {
            viewModel.checkLocationSettings(fragment, launcher);
        } else {
            ApiRegistry.get(PermissionsFlowController.class)
                    .requestPermissions(fragment, "identityLocationPermissionRequestId", new PermissionType[]{coarse, fine}, null);
            // The earlier job is cancelled before the new one is launched and stored in
            // permissionJob, so a later click can cancel this job in turn.
            viewModel.cancelJob$seller();
            viewModel.permissionJob = BuildersKt.launch(viewModel.getScope(), viewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationPermissionCheckLambda(viewModel, fragment, launcher, null));
        }
    }
}
