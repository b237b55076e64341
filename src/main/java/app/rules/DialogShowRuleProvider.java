/*
 * Binds DialogShowRule to ShowRuleProvider, so its source is DisplayStateTracker's list of active
 * message types.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class DialogShowRuleProvider extends ShowRuleProvider<DialogShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("DialogShowRuleProvider");

    public DialogShowRuleProvider() {
        super(DialogShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
