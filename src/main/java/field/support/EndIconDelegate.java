/*
 * Base for end icon behaviours: it captures the field, its context and its end icon view once at
 * construction, and subclasses supply setUp, reset and the click listener.
 */
package field.support;

import android.content.Context;
import android.view.View;

import living.design.themed.field.CheckableImageButton;
import living.design.themed.field.Field;

public abstract class EndIconDelegate {
    public final Context context;
    public final CheckableImageButton endIconView;
    public final Field field;

    public EndIconDelegate(Field field) {
        this.field = field;
        this.context = field.getContext();
        this.endIconView = field.getEndIconView$living_design_3_5_release();
    }

    public abstract View.OnClickListener createEndIconClickListener();

    public abstract void reset();

    public abstract void setUp();
}
