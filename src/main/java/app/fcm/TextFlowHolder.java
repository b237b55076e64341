/*
 * Holds a string readable as a StateFlow, with a setter, clear and a Job.
 */
package app.fcm;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public interface TextFlowHolder {
    Job getJob();

    StateFlow<String> getTextFlow();

    void setText(String str);

    void clear();
}
