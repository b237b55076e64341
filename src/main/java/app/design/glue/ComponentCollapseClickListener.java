/*
 * Collapses the wrapped expandable component with argument 3 on each click, whichever view was
 * clicked.
 */
package app.design.glue;

import android.view.View;

import glass.platform.design.components.ExpandableComponent;

public final class ComponentCollapseClickListener implements View.OnClickListener {
    public final ExpandableComponent component;

    public ComponentCollapseClickListener(ExpandableComponent expandableComponent) {
        this.component = expandableComponent;
    }

    @Override
    public final void onClick(View view) {
        this.component.collapse(3);
    }
}
