/*
 * Binds MarketingShowRule to ShowRuleProvider, which sources DisplayStateTracker's active message
 * types; getTAG reports its own logger name.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class MarketingShowRuleProvider extends ShowRuleProvider<MarketingShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("MarketingShowRuleProvider");

    public MarketingShowRuleProvider() {
        super(MarketingShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
