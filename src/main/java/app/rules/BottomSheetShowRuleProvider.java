/*
 * Binds BottomSheetShowRule to ShowRuleProvider, which feeds it the active message types from
 * DisplayStateTracker; getTAG returns the logger name.
 */
package app.rules;

import logging.LogTagged;
import logging.Logger2;

public final class BottomSheetShowRuleProvider extends ShowRuleProvider<BottomSheetShowRule> implements LogTagged {

    public final Logger2 tag = new Logger2("BottomSheetShowRuleProvider");

    public BottomSheetShowRuleProvider() {
        super(BottomSheetShowRule.class);
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
