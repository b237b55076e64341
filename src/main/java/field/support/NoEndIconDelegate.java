/*
 * End icon delegate for a field that has no end icon action: it returns no click listener and
 * resets nothing. setUp attaches the dispatcher and the long-click listener, then clears the
 * drawable and the long-click listener.
 */
package field.support;

import android.view.View;

import living.design.themed.field.Field;

public final class NoEndIconDelegate extends EndIconDelegate {
  @Override
  public final View.OnClickListener createEndIconClickListener() {

    return null;
  }

  @Override
  public final void reset() {}

  @Override
  public final void setUp() {
    final Field field = this.field;
    // A null entry is added to the field's end icon click listener list.
    field.endIconClickListeners.add(null);
    field.getEndIconView$living_design_3_5_release().setOnClickListener(new EndIconClickDispatcher(field));
    Field.setIconOnLongClickListener(field.getEndIconView$living_design_3_5_release(), field.endIconOnLongClickListener);
    field.setEndIconDrawable(null);
    field.setEndIconOnLongClickListener(null);
  }

  public NoEndIconDelegate(Field field) {
    super(field);
  }
}
