/*
 * Static helper that makes a RecyclerViewCallout focusable by screen readers.
 */
package callout;

import living.design.themed.callout.RecyclerViewCallout;

public final class CalloutAccessibility {
   public static void enableScreenReader(RecyclerViewCallout callout) {
      callout.setScreenReaderFocusable(true);
   }
}
