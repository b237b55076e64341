/*
 * A PageStep with step type 1 and priority 1 that builds a new u_2 on every getFragment call. Each
 * getEvents call returns a new list holding only SDK_READY, as SdkReadyAltStep does.
 */
package app.challenge.steps;

import androidx.fragment.app.Fragment;

import com.evreren.mobile_sdk.doctor_app.ui.u_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SdkReadyStep implements PageStep {
    @Override
    public int getStepType() {
        return 1;
    }

    @Override
    public Fragment getFragment() {
        return new u_2();
    }

    @Override
    public ArrayList<SdkEvent> getEvents() {
        return CollectionsKt.arrayListOf(SdkEvent.SDK_READY);
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
