/*
 * Shares one click listener among three targets, chosen by kind. Kind 0 runs an optional
 * no-argument callback, kind 1 passes the clicked view to a one-argument callback, and any other
 * kind toggles a WcpCollapseText. The toggle makes an accessibility announcement and then reports
 * the change.
 */
package app.auth.views;

import android.view.View;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.ui.shared.QuantityStepper;

import glass.platform.design.components.WcpCollapseText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollapseTextClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match kind (0 Function0, 1 Function1, other WcpCollapseText), or the
     * cast in onClick throws.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public CollapseTextClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int n = LoginChoiceComponent.UNSET_INDEX;
                Function0 function0 = (Function0)target;
                // A null Function0 makes the kind-0 click a no-op.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 1: {
                int n = QuantityStepper.DEFAULT_VALUE;
                Function1 function1 = (Function1)target;
                // The clicked view itself is the argument, so one callback can serve several
                // views.
                function1.invoke(view);
                return;
            }
        }
        // Every kind other than 0 and 1 reaches this point, for example 2.
        WcpCollapseText wcpCollapseText = (WcpCollapseText)target;
        boolean expand = !wcpCollapseText.expanded;
        // The message follows the new state: expanding announces the _2 string and collapsing
        // announces the other one.
        String announcement = expand ? StringsHelper.getString(R.string.collapse_text_click_announcement_2) : StringsHelper.getString(R.string.collapse_text_click_announcement);
        // The announcement is made before setExpanded changes the view.
        wcpCollapseText.contentView.announceForAccessibility(announcement);
        wcpCollapseText.setExpanded(expand);
        // The value passed is the expanded field as read after setExpanded, not the local expand
        // flag.
        wcpCollapseText.onExpandedChange.invoke(wcpCollapseText.expanded);
    }
}
