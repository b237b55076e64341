/*
 * Sets a view's visibility from a displayable section. A caller-supplied mapper decides when one
 * is given. Otherwise a valid section gives VISIBLE (0), and a null or invalid section gives GONE
 * (8).
 */
package app.fulfillment.badge;

import android.view.View;

import kotlin.jvm.functions.Function1;

import seller.sections.DisplayableSection;
import seller.sections.Placeholder;

public final class VisibilityUtils {
    // Default-argument variant: bit 2 of the mask makes the placeholder flag default to true.
    public static void bindVisibility$default(View view, DisplayableSection state, boolean z, int i) {
        bindVisibility(view, state, (i & 2) != 0 ? true : z, null);
    }

    public static final void bindVisibility(View view, DisplayableSection displayableSection, boolean z, Function1<? super DisplayableSection, Integer> function1) {
        int i;
        if (function1 != null) {
            // The mapper's result wins outright, even for a null section, and the integer goes
            // straight to setVisibility; for example, a mapper returning 4 makes the view
            // INVISIBLE.
            i = function1.invoke(displayableSection).intValue();
        } else if (displayableSection != null && displayableSection.isValid()) {
            i = 0;
        } else {
            if (z && (displayableSection instanceof Placeholder)) {
                Placeholder placeholder = (Placeholder) displayableSection;
            }
            i = 8;
        }
        view.setVisibility(i);
    }
}
