/*
 * Contract for one page: its step type, priority, fragment and event list.
 */
package app.challenge.steps;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface PageStep {
    ArrayList<SdkEvent> getEvents();

    Fragment getFragment();

    int getPriority();

    int getStepType();
}
