/*
 * Requests a new layout pass for the field's internal edit text when run; if the field has no edit
 * text, nothing happens.
 */
package field.support;

import android.view.View;

import living.design.themed.field.Field;

public final class RequestLayoutTask implements Runnable {
    public final Field field;

    public RequestLayoutTask(Field field) {
        this.field = field;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = Field.DEF_STYLE_RES;
        View view = this.field.getInternalEditText$living_design_3_5_release();
        if (view != null) {
            view.requestLayout();
        }
    }
}
