package viewevents;

import android.view.View;

/**
 * Told of an accessibility event that a view sends (eventType is an AccessibilityEvent type, such
 * as TYPE_VIEW_CLICKED); listeners join a view through its accessibility delegate group.
 */
public interface ViewEventListener {
    void onViewEvent(View view, int eventType);
}
