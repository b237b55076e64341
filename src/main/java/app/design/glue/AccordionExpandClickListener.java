/*
 * On each click, runs the state's action callback first. Then, only when that state is marked
 * persistent, it collapses the component with argument 3.
 */
package app.design.glue;

import android.view.View;

import glass.platform.design.components.ExpandableComponent;

public final class AccordionExpandClickListener implements View.OnClickListener {
    public final ExpandableComponent.ExpandableState state;
    public final ExpandableComponent component;

    public AccordionExpandClickListener(ExpandableComponent.ExpandableState expandableState, ExpandableComponent expandableComponent) {
        this.state = expandableState;
        this.component = expandableComponent;
    }

    @Override
    public final void onClick(View view) {
        ExpandableComponent.ExpandableState state = this.state;
        // The callback runs on every click, whether or not the component collapses afterward.
        state.onAction.invoke();
        if (state.persistent) {
            this.component.collapse(3);
        }
    }
}
