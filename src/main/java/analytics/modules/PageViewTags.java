package analytics.modules;

import android.view.View;
import android.view.ViewParent;

/**
 * Finds the tracking definition tagged on a view or on its nearest tagged ancestor.
 */
public final class PageViewTags {

  public static final ModulesViewEventDefinition findTracker(View view) {
    ModulesViewEventDefinition moduleEntry = getTrackerTag(view);
    if (moduleEntry == null) {
      // look up the hierarchy for the tag value
      final ViewParent parent = view.getParent();
      final View parentView = (parent instanceof View) ? (View)parent : null;
      moduleEntry = parentView != null ? findTracker(parentView) : null;
      return moduleEntry;
    }

    return moduleEntry;
  }

  public static final ModulesViewEventDefinition getTrackerTag(View view) {
    final Object tag = view.getTag(R.id.module_tagged_list);
    if (tag instanceof ModulesViewEventDefinition) {
      return (ModulesViewEventDefinition)tag;
    }
    return null;
  }
}
