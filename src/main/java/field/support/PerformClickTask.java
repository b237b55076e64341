/*
 * Clicks the field's end icon, then jumps its drawables to their current state so that no
 * state-change transition is shown.
 */
package field.support;

import living.design.themed.field.Field;

public final class PerformClickTask implements Runnable {
    public final Field field;

    public PerformClickTask(Field field) {
        this.field = field;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = Field.DEF_STYLE_RES;
        Field field = this.field;
        field.getEndIconView$living_design_3_5_release().performClick();
        field.getEndIconView$living_design_3_5_release().jumpDrawablesToCurrentState();
    }
}
