/*
 * A PageStep with step type 0 and priority 0 that builds a new f_2 on every getFragment call and
 * reports no events.
 */
package app.challenge.steps;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class ResultStep implements PageStep {
    @Override
    public int getStepType() {
        return 0;
    }

    @Override
    public Fragment getFragment() {
        return new com.evreren.mobile_sdk.doctor_app.ui.f_2();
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
