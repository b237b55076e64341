/*
 * Sensor listener that detects shakes from accelerometer readings. A reading above 1.7 g counts as
 * a shake when at least 400 ms have passed since the last counted one. Each counted shake resets
 * the counter and, if the activity is set and the controller found through PXDoctorActivity is not
 * busy, shows the current step again.
 */
package ui.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.challenge.steps.PageStep;
import app.doctor.DoctorController;
import app.doctor.ui.Endpoints;

public final class ShakeSensorListener implements SensorEventListener {

    // Gs
    private static final float GRAVITATIONAL_MAX = 1.7f;

    // Minimum time between counted shakes, in ms
    private static final int MOVE_THRESHOLD = 400;

    /**
     * Shakes more than this many milliseconds apart start a new count.
     */
    private static final int RE_SHAKE_MS = 1500;

    public int shakeCount = 0;
    /**
     * Starts at 0, so the first strong reading always passes the 400 ms gap check.
     */
    public long lastShakeTime;

    public PXDoctorActivity.a_2 activity;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do here
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // A null event is ignored; any exception raised later is swallowed by the catch.
        if (event == null)
            return;

        try {
            final float force = getGravitationalForce(event);
            // At rest gravity alone gives about 1.0 g, for example (0, 0, 9.81) m/s², so only a
            // motion well beyond that counts.
            if (force > GRAVITATIONAL_MAX) {

                final long curTime = System.currentTimeMillis();

                // Ignore shakes that are too close (in time) to the previous one.
                if (lastShakeTime + MOVE_THRESHOLD > curTime) {
                    return;
                }

                // If the last shake is too long ago (1.5 seconds) then we count
                // the shakes from scratch.
                if (lastShakeTime + RE_SHAKE_MS < curTime) {
                    shakeCount = 0;
                }

                lastShakeTime = curTime;
                shakeCount++;

                if (shakeCount > 0) {
                    shakeCount = 0;
                    if (activity != null) {

                        // The static field is cast to DoctorController, so any other type throws
                        // ClassCastException and the catch discards the event.
                        final Endpoints activityInstance = PXDoctorActivity.v0;
                        if (activityInstance != null) {
                            final DoctorController result = (DoctorController) activityInstance;
                            if (!result.busy) {
                                final PageStep pageStep = result.flow.currentStep;
                                final int status = (pageStep != null) ? pageStep.getStepType() : 0;
                                // A missing step gives 0, and 0 means nothing is shown.
                                if (status != 0) {
                                    result.showStep(status);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception exception) {
            // Do nothing
        }
    }

    /**
     * Magnitude of the acceleration vector in units of Earth gravity: each axis is divided by
     * 9.80665 m/s² and combined as the square root of the sum of squares.
     */
    private static float getGravitationalForce(SensorEvent event) {
        final float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        final float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        final float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;

        return (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
    }
}
