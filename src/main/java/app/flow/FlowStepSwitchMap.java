/*
 * Builds, once at class load, an int table sized to the number of FlowStep constants. Slots 0, 1
 * and 2 are set to 1, 2 and 3. Each assignment is guarded, so a missing enum field leaves its slot
 * at 0.
 */
package app.flow;

import seller.sections.FlowStep;

public final class FlowStepSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FlowStep.values().length];
        try {
            FlowStep step = FlowStep.START;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FlowStep step = FlowStep.START;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FlowStep step = FlowStep.START;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
