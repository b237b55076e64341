/*
 * Builds the accessibility node for a CollapseExpandView. It joins a title, the description and
 * the expanded-state text into the content description, and adds a click action whose label
 * depends on whether the view is expanded. The view is read on each call, so the text follows its
 * current state.
 */
package app.ui.collapse;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import glass.platform.ui.components.view.collapseexpand.CollapseExpandView;

public final class CollapseAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CollapseExpandView view;

    public CollapseAccessibilityDelegate(CollapseExpandView collapseExpandView) {
        this.view = collapseExpandView;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        String str;
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The node reports this class name rather than the view's own, so accessibility services
        // describe it by that class.
        info.setClassName("living.design.widget.Button");
        CollapseExpandView collapseExpandView = this.view;
        // The expanded title is used only when the view is expanded and that title is non-empty.
        // In every other case control falls through to the plain title below.
        if (collapseExpandView.isExpanded()) {
            CharSequence expandedTitle = collapseExpandView.expandedTitle;
            if (expandedTitle != null && expandedTitle.length() != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(collapseExpandView.expandedTitle);
                sb.append(", ");
                CharSequence description = collapseExpandView.description;
                // A null description becomes empty so both separators stay, e.g. title "Shipping"
                // with no description gives "Shipping, , " followed by the state text.
                if (description == null) {
                    description = "";
                }
                sb.append((Object) description);
                sb.append(", ");
                sb.append(collapseExpandView.getExpandedStateDescription());
                str = sb.toString();
                info.setContentDescription(str);
                boolean isExpanded = collapseExpandView.isExpanded();
                Context context = collapseExpandView.getContext();
                // Action id 16 is the standard click action. When collapsed the label comes from
                // collapse_accessibility_text_2, when expanded from collapse_accessibility_text.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, !isExpanded ? context.getString(R.string.collapse_accessibility_text_2) : context.getString(R.string.collapse_accessibility_text)));
                return;
            }
        }
        // Reached when collapsed, or when expanded with a null or empty expanded title.
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(collapseExpandView.title);
        titleBuilder.append(", ");
        CharSequence titleDescription = collapseExpandView.description;
        if (titleDescription == null) {
            titleDescription = "";
        }
        titleBuilder.append((Object) titleDescription);
        titleBuilder.append(", ");
        titleBuilder.append(collapseExpandView.getExpandedStateDescription());
        str = titleBuilder.toString();
        info.setContentDescription(str);
        boolean isExpandedNow = collapseExpandView.isExpanded();
        Context viewContext = collapseExpandView.getContext();
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, !isExpandedNow ? viewContext.getString(R.string.collapse_accessibility_text_2) : viewContext.getString(R.string.collapse_accessibility_text)));
    }
}
