package app.fcm;

import kotlinx.coroutines.N0_2;
import kotlinx.coroutines.flow.U_2;

/**
 * Holder of a text flow and the job that owns it; setText and clear change the emitted text.
 */
public interface TextFlowHolder {
    N0_2 getJob();

    U_2<String> getTextFlow();

    void setText(String str);

    void clear();
}
