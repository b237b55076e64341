/*
 * Checks whether a queue item's rules include at least one SuspendingItemRule; matches are
 * gathered into a list and the result is true when that list is non-empty, so an item with no
 * rules gives false.
 */
package app.rules3;

import java.util.ArrayList;

import app.rules2.QueueItem;
import app.rules2.RuleMarker;
import app.rules2.SuspendingItemRule;

public final class StateUtils {

    public static final boolean containsCommands(QueueItem queueItem) {
        Iterable<? extends RuleMarker> rules = queueItem.getRules();
        ArrayList arrayList = new ArrayList();
        for (RuleMarker ruleMarker : rules) {
            if (!(ruleMarker instanceof SuspendingItemRule)) {
                ruleMarker = null;
            }
            if (ruleMarker != null) {
                arrayList.add(ruleMarker);
            }
        }
        return !arrayList.isEmpty();
    }

}
