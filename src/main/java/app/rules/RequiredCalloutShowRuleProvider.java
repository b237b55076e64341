/*
 * Binds RequiredCalloutShowRule to ShowRuleProvider, so its source is the active message type list
 * from DisplayStateTracker; getTAG returns the logger name.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class RequiredCalloutShowRuleProvider extends ShowRuleProvider<RequiredCalloutShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("RequiredCalloutShowRuleProvider");

    public RequiredCalloutShowRuleProvider() {
        super(RequiredCalloutShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
