/*
 * Forwards clicks to the collapse view's optional onClickAction.
 */
package app.ui.collapse;

import android.view.View;

import glass.platform.ui.components.view.collapseexpand.CollapseExpandView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollapseClickListener implements View.OnClickListener {
    public final CollapseExpandView view;

    public CollapseClickListener(CollapseExpandView collapseExpandView) {
        this.view = collapseExpandView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is read at click time, so replacing it later takes effect. When it is null a
        // click does nothing.
        Function0<Unit> onClickAction = this.view.onClickAction;
        if (onClickAction != null) {
            onClickAction.invoke();
        }
    }
}
