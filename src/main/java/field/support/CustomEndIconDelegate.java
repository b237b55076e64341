/*
 * End icon delegate with no click listener of its own: setUp routes end icon clicks through
 * EndIconClickDispatcher and moves the long-click listener onto the icon.
 */
package field.support;

import android.view.View;

import living.design.themed.field.Field;

public final class CustomEndIconDelegate extends EndIconDelegate {
    public CustomEndIconDelegate(Field field) {
        super(field);
    }

    @Override // field.support.EndIconDelegate
    public final View.OnClickListener createEndIconClickListener() {
        return null;
    }

    @Override // field.support.EndIconDelegate
    public final void setUp() {
        Field field = this.field;
        // EndIconClickDispatcher skips null entries, so this entry never runs.
        field.endIconClickListeners.add(null);
        field.getEndIconView$living_design_3_5_release().setOnClickListener(new EndIconClickDispatcher(field));
        // The current listener is applied to the icon before the setter below clears it.
        Field.setIconOnLongClickListener(field.getEndIconView$living_design_3_5_release(), field.endIconOnLongClickListener);
        field.setEndIconOnLongClickListener(null);
    }

    @Override // field.support.EndIconDelegate
    public final void reset() {
    }
}
