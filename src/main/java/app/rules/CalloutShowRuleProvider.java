/*
 * Binds CalloutShowRule to ShowRuleProvider, whose source is the active message type list of
 * DisplayStateTracker.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class CalloutShowRuleProvider extends ShowRuleProvider<CalloutShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("CalloutShowRuleProvider");

    public CalloutShowRuleProvider() {
        super(CalloutShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
