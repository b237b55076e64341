/*
 * Passes one end icon click on to every listener in the field's list, in list order.
 */
package field.support;

import android.view.View;

import living.design.themed.field.Field;

public final class EndIconClickDispatcher implements View.OnClickListener {
    public final Field field;

    public EndIconClickDispatcher(Field field) {
        this.field = field;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Field field = this.field;
        for (View.OnClickListener listener : field.endIconClickListeners) {
            if (listener != null) {
                // Null entries are skipped, and each listener receives the end icon view, not the
                // clicked view.
                listener.onClick(field.getEndIconView$living_design_3_5_release());
            }
        }
    }
}
