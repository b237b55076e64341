/*
 * A PageStep with step type 0 and priority 0 that builds a new v_2 on every getFragment call and
 * reports a fresh, empty event list.
 */
package app.challenge.steps;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.v_2;

import java.util.ArrayList;

public final class ReviewStep implements PageStep {
    @Override
    public int getStepType() {
        return 0;
    }

    @Override
    public Fragment getFragment() {
        return new v_2();
    }

    @Override
    public ArrayList<SdkEvent> getEvents() {
        return new ArrayList<>();
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
