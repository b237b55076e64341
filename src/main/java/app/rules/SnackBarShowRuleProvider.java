/*
 * Binds SnackBarShowRule to ShowRuleProvider, which feeds it DisplayStateTracker's list of active
 * message types.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class SnackBarShowRuleProvider extends ShowRuleProvider<SnackBarShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("SnackBarShowRuleProvider");

    public SnackBarShowRuleProvider() {
        super(SnackBarShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
